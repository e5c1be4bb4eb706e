/*
 * Supplies a Coil ImageLoader created by ApplicationModule.provideImageLoader from the Context its
 * provider returns.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    // No caching happens here, so reuse of one loader depends on the module. A null loader throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideImageLoader(context));
  }
}
