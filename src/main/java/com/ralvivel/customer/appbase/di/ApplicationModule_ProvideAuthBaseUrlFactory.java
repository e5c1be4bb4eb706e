/*
 * Supplies the auth base URL string from ApplicationModule. The factory needs no inputs, so one
 * instance is shared.
 */
package com.ralvivel.customer.appbase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAuthBaseUrl();
  }

  public static ApplicationModule_ProvideAuthBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAuthBaseUrl() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthBaseUrl());
  }

  /**
   * The JVM initializes this holder class only on first use of INSTANCE. create() therefore
   * returns the same factory every time, built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideAuthBaseUrlFactory INSTANCE = new ApplicationModule_ProvideAuthBaseUrlFactory();
  }
}
