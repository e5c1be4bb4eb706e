/*
 * Provides Settings to Dagger by passing a Context to ApplicationModule.provideSettings. Each
 * get() resolves the Context and calls the module afresh, so this class keeps no Settings of its
 * own. A null result throws instead of being injected.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.setting.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSettingsFactory implements Factory<Settings> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideSettingsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsFactory(contextProvider);
  }

  /**
   * Static, so Settings can be built from a Context without a factory instance.
   */
  public static Settings provideSettings(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideSettings(context));
  }
}
