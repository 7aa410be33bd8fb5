/*
 * Fills the userService field of an existing TopProfileView. injectMembers resolves the
 * IUserService provider on each call and passes the result to the static injectUserService.
 */
package com.fenvevex.teacherapp.ui.view;

import com.fenvevex.core.mediator.IUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProfileView_MembersInjector implements MembersInjector<TopProfileView> {
  private final Provider<IUserService> userServiceProvider;

  public TopProfileView_MembersInjector(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<TopProfileView> create(
      Provider<IUserService> userServiceProvider) {
    return new TopProfileView_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(TopProfileView instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(TopProfileView instance, IUserService userService) {
    // The field is written directly, so it must stay non-private and non-final; calling
    // injectMembers again replaces the earlier service.
    instance.userService = userService;
  }
}
