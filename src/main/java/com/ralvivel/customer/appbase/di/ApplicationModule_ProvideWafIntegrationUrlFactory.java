/*
 * Provides the String from ApplicationModule.provideWafIntegrationUrl. It has no inputs, so
 * create() always returns one shared factory held in InstanceHolder, and a null string throws.
 */
package com.ralvivel.customer.appbase.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWafIntegrationUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideWafIntegrationUrl();
  }

  public static ApplicationModule_ProvideWafIntegrationUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideWafIntegrationUrl() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideWafIntegrationUrl());
  }

  /**
   * Lazily created on the first create() call, once per JVM.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideWafIntegrationUrlFactory INSTANCE = new ApplicationModule_ProvideWafIntegrationUrlFactory();
  }
}
