/*
 * Sets TeacherApplication's appLifeCycle field when Dagger injects the application, taking the
 * IAppActivity instance from the provider it was built with.
 */
package com.fenvevex.teacherapp;

import com.fenvevex.shared.pojo.IAppActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherApplication_MembersInjector implements MembersInjector<TeacherApplication> {
  private final Provider<IAppActivity> appLifeCycleProvider;

  public TeacherApplication_MembersInjector(Provider<IAppActivity> appLifeCycleProvider) {
    this.appLifeCycleProvider = appLifeCycleProvider;
  }

  public static MembersInjector<TeacherApplication> create(
      Provider<IAppActivity> appLifeCycleProvider) {
    return new TeacherApplication_MembersInjector(appLifeCycleProvider);
  }

  @Override
  public void injectMembers(TeacherApplication instance) {
    // Calls get() on each injection, so whether the same instance is returned depends on how
    // IAppActivity is scoped.
    injectAppLifeCycle(instance, appLifeCycleProvider.get());
  }

  public static void injectAppLifeCycle(TeacherApplication instance,
      IAppActivity appLifeCycle) {
    // Writes the field directly, so appLifeCycle must stay visible to this package.
    instance.appLifeCycle = appLifeCycle;
  }
}
