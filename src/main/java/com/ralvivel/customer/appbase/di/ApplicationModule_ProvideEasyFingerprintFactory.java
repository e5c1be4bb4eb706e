/*
 * Builds the EasyFingerprint helper from a Context and a PreferencesDataSource. get() takes both
 * from their providers and passes them to ApplicationModule.provideEasyFingerprint.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.commons.EasyFingerprint;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideEasyFingerprintFactory implements Factory<EasyFingerprint> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private ApplicationModule_ProvideEasyFingerprintFactory(Provider<Context> contextProvider, Provider<PreferencesDataSource> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EasyFingerprint get() {
    // The Context is fetched before the preferences source because Java evaluates arguments left
    // to right. Neither is cached, so every get() runs the module again.
    return provideEasyFingerprint(contextProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideEasyFingerprintFactory create(Provider<Context> contextProvider, Provider<PreferencesDataSource> preferencesProvider) {
    return new ApplicationModule_ProvideEasyFingerprintFactory(contextProvider, preferencesProvider);
  }

  public static EasyFingerprint provideEasyFingerprint(Context context, PreferencesDataSource preferences) {
    // A null helper from the module raises a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideEasyFingerprint(context, preferences));
  }
}
