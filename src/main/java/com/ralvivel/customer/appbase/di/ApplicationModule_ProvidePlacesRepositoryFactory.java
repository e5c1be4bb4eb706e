/*
 * Supplies a PlacesRepository that ApplicationModule builds from the Context its provider returns.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.appdata.places.PlacesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePlacesRepositoryFactory implements Factory<PlacesRepository> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidePlacesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesRepository get() {
    // Each get() looks up the Context again and runs the module method. Nothing is cached, so
    // sharing one repository is decided outside this class.
    return providePlacesRepository(contextProvider.get());
  }

  public static ApplicationModule_ProvidePlacesRepositoryFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlacesRepositoryFactory(contextProvider);
  }

  public static PlacesRepository providePlacesRepository(Context context) {
    // Static form for direct use with a known Context. A null repository from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePlacesRepository(context));
  }
}
