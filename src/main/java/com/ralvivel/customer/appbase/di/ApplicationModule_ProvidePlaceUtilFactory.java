/*
 * Supplies a PlacesUtilsCoroutines instance from ApplicationModule.providePlaceUtil, using the
 * Context that get() pulls from its provider on every call.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.commons.PlacesUtilsCoroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePlaceUtilFactory implements Factory<PlacesUtilsCoroutines> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidePlaceUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesUtilsCoroutines get() {
    return providePlaceUtil(contextProvider.get());
  }

  public static ApplicationModule_ProvidePlaceUtilFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlaceUtilFactory(contextProvider);
  }

  public static PlacesUtilsCoroutines providePlaceUtil(Context context) {
    // Callers with a Context can call this directly. A null result from the module throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePlaceUtil(context));
  }
}
