/*
 * Declares the method a component implements to inject an OverflowMenuDialogFragment.
 */
package com.fenvevex.shared.overflowMenu;

public interface OverflowMenuDialogFragment_GeneratedInjector {
  void injectOverflowMenuDialogFragment(OverflowMenuDialogFragment fragment);
}
