/*
 * Fills the imageCaptureHandler field of a ProfilePictureFragment that already exists.
 * injectMembers takes an IImageCaptureHandler from the stored provider and passes it to the static
 * injectImageCaptureHandler, which does the assignment. create builds the injector from a
 * provider.
 */
package com.fenvevex.onboarding.ui.fragment;

import com.fenvevex.shared.capture.IImageCaptureHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePictureFragment_MembersInjector implements MembersInjector<ProfilePictureFragment> {
  private final Provider<IImageCaptureHandler> imageCaptureHandlerProvider;

  public ProfilePictureFragment_MembersInjector(
      Provider<IImageCaptureHandler> imageCaptureHandlerProvider) {
    this.imageCaptureHandlerProvider = imageCaptureHandlerProvider;
  }

  public static MembersInjector<ProfilePictureFragment> create(
      Provider<IImageCaptureHandler> imageCaptureHandlerProvider) {
    return new ProfilePictureFragment_MembersInjector(imageCaptureHandlerProvider);
  }

  @Override
  public void injectMembers(ProfilePictureFragment instance) {
    injectImageCaptureHandler(instance, imageCaptureHandlerProvider.get());
  }

  public static void injectImageCaptureHandler(ProfilePictureFragment instance,
      IImageCaptureHandler imageCaptureHandler) {
    // This is a direct field write, so the field must be visible in this package. Nothing is
    // checked, so a null from the provider is stored as it is.
    instance.imageCaptureHandler = imageCaptureHandler;
  }
}
