/*
 * Supplies GeocoderUtils that ApplicationModule builds from the Context get() pulls from its
 * provider.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.utils.GeocoderUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideGeocoderUtilsFactory implements Factory<GeocoderUtils> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideGeocoderUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeocoderUtils get() {
    return provideGeocoderUtils(contextProvider.get());
  }

  public static ApplicationModule_ProvideGeocoderUtilsFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGeocoderUtilsFactory(contextProvider);
  }

  public static GeocoderUtils provideGeocoderUtils(Context context) {
    // Static form for callers that already have a Context. The module runs on each call, and a
    // null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideGeocoderUtils(context));
  }
}
