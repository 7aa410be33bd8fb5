/*
 * Fills the imageCaptureHandler field of an EditProfileFragment that already exists. injectMembers
 * fetches an IImageCaptureHandler from the stored provider and delegates to the static
 * injectImageCaptureHandler, which assigns it. create builds the injector from a provider.
 */
package com.fenvevex.profile.ui.fragment;

import com.fenvevex.shared.capture.IImageCaptureHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<IImageCaptureHandler> imageCaptureHandlerProvider;

  public EditProfileFragment_MembersInjector(
      Provider<IImageCaptureHandler> imageCaptureHandlerProvider) {
    this.imageCaptureHandlerProvider = imageCaptureHandlerProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<IImageCaptureHandler> imageCaptureHandlerProvider) {
    return new EditProfileFragment_MembersInjector(imageCaptureHandlerProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectImageCaptureHandler(instance, imageCaptureHandlerProvider.get());
  }

  public static void injectImageCaptureHandler(EditProfileFragment instance,
      IImageCaptureHandler imageCaptureHandler) {
    // This is a plain field write, so the field must be accessible from this package. There is no
    // null check; whatever the provider returns is stored.
    instance.imageCaptureHandler = imageCaptureHandler;
  }
}
