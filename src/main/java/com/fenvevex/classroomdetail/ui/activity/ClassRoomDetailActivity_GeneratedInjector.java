/*
 * Implementations inject dependencies into a given ClassRoomDetailActivity through this one
 * method.
 */
package com.fenvevex.classroomdetail.ui.activity;

public interface ClassRoomDetailActivity_GeneratedInjector {
  void injectClassRoomDetailActivity(ClassRoomDetailActivity classRoomDetailActivity);
}
