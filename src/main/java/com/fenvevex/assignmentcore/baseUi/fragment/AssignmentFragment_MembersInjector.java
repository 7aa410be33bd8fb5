/*
 * Fills AssignmentFragment's sharedPreferences field with a UserSharedPreferences instance taken
 * from a Provider. create builds the injector, and injectMembers pulls a value from the provider
 * and writes it through the static setter, which can also be called directly with an instance
 * already in hand.
 */
package com.fenvevex.assignmentcore.baseUi.fragment;

import com.fenvevex.shared.userPreferences.UserSharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentFragment_MembersInjector implements MembersInjector<AssignmentFragment> {
  private final Provider<UserSharedPreferences> sharedPreferencesProvider;

  public AssignmentFragment_MembersInjector(
      Provider<UserSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AssignmentFragment> create(
      Provider<UserSharedPreferences> sharedPreferencesProvider) {
    return new AssignmentFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AssignmentFragment instance) {
    // The provider is asked again on every call, so whether instances share one preferences object
    // depends on how that provider is scoped.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(AssignmentFragment instance,
      UserSharedPreferences sharedPreferences) {
    // Writes the field directly, so it must stay non-private and be accessible from this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
