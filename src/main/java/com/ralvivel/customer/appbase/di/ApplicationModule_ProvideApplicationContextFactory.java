/*
 * Turns the Application held by its provider into a Context through
 * ApplicationModule.provideApplicationContext. get() repeats the lookup each time it is called and
 * keeps no copy.
 */
package com.ralvivel.customer.appbase.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  private ApplicationModule_ProvideApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(applicationProvider);
  }

  public static Context provideApplicationContext(Application application) {
    // Static, so a caller can pass an Application it already has. A null return from the module
    // fails here with a NullPointerException instead of spreading further.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideApplicationContext(application));
  }
}
