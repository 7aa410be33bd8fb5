/*
 * Builds ClassRoomService objects from a provider of ClassRoomRepository. The provider is resolved
 * on each get call and the result is passed through newInstance to the constructor, so every get
 * returns a new service.
 */
package com.fenvevex.teacherapp.domain.service;

import com.fenvevex.app.domain.repository.ClassRoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ClassRoomService. Its repository comes from the com.fenvevex.app package, not the
 * teacherapp one.
 */
public final class ClassRoomService_Factory implements Factory<ClassRoomService> {
  private final Provider<ClassRoomRepository> classRoomRepositoryProvider;

  public ClassRoomService_Factory(Provider<ClassRoomRepository> classRoomRepositoryProvider) {
    this.classRoomRepositoryProvider = classRoomRepositoryProvider;
  }

  @Override
  public ClassRoomService get() {
    // The constructor and create only store the provider; it is not called until get runs.
    return newInstance(classRoomRepositoryProvider.get());
  }

  public static ClassRoomService_Factory create(
      Provider<ClassRoomRepository> classRoomRepositoryProvider) {
    return new ClassRoomService_Factory(classRoomRepositoryProvider);
  }

  public static ClassRoomService newInstance(ClassRoomRepository classRoomRepository) {
    return new ClassRoomService(classRoomRepository);
  }
}
