/*
 * Fills the classRoomService field of an existing ClassView instead of building one. injectMembers
 * resolves the provider and hands the value to the static injectClassRoomService, which performs
 * the assignment.
 */
package com.fenvevex.teacherapp.ui.view;

import com.fenvevex.core.mediator.IClassRoomService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassView_MembersInjector implements MembersInjector<ClassView> {
  private final Provider<IClassRoomService> classRoomServiceProvider;

  public ClassView_MembersInjector(Provider<IClassRoomService> classRoomServiceProvider) {
    this.classRoomServiceProvider = classRoomServiceProvider;
  }

  public static MembersInjector<ClassView> create(
      Provider<IClassRoomService> classRoomServiceProvider) {
    return new ClassView_MembersInjector(classRoomServiceProvider);
  }

  @Override
  public void injectMembers(ClassView instance) {
    injectClassRoomService(instance, classRoomServiceProvider.get());
  }

  public static void injectClassRoomService(ClassView instance,
      IClassRoomService classRoomService) {
    // This direct field assignment requires ClassView.classRoomService to be non-private and
    // non-final, and it overwrites any value already present.
    instance.classRoomService = classRoomService;
  }
}
