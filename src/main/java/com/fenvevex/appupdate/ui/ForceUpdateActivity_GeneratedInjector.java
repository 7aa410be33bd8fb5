/*
 * Declares the single hook that injects dependencies into a ForceUpdateActivity.
 */
package com.fenvevex.appupdate.ui;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
