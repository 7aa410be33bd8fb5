/*
 * Its one method receives a CreateClassActivity and injects that activity's dependencies.
 */
package com.fenvevex.classroomcreate.ui.activity;

public interface CreateClassActivity_GeneratedInjector {
  void injectCreateClassActivity(CreateClassActivity createClassActivity);
}
