/*
 * Implementations inject dependencies into a given EditClassNameActivity through this one method.
 */
package com.fenvevex.classroomdetail.ui.activity;

public interface EditClassNameActivity_GeneratedInjector {
  void injectEditClassNameActivity(EditClassNameActivity editClassNameActivity);
}
