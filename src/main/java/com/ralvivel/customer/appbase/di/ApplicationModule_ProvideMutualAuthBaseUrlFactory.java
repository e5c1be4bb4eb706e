/*
 * Supplies the mutual-auth base URL string from ApplicationModule. With no inputs, one factory
 * instance serves every caller.
 */
package com.ralvivel.customer.appbase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMutualAuthBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMutualAuthBaseUrl();
  }

  public static ApplicationModule_ProvideMutualAuthBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMutualAuthBaseUrl() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMutualAuthBaseUrl());
  }

  /**
   * Created lazily on first use of create() through JVM class initialization, which runs once even
   * under concurrent access.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideMutualAuthBaseUrlFactory INSTANCE = new ApplicationModule_ProvideMutualAuthBaseUrlFactory();
  }
}
