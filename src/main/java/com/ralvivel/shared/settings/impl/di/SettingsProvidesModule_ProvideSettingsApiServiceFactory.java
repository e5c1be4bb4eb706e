/*
 * Supplies a SettingsApiService to Dagger by taking a Retrofit from the held provider and passing
 * it to the provides method on the SettingsProvidesModule singleton. Both get() and direct callers
 * go through the static provideSettingsApiService, so the null check covers every path.
 */
package com.ralvivel.shared.settings.impl.di;

import com.ralvivel.shared.settings.impl.SettingsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SettingsProvidesModule_ProvideSettingsApiServiceFactory
    implements Factory<SettingsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private SettingsProvidesModule_ProvideSettingsApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApiService get() {
    return provideSettingsApiService(retrofitProvider.get());
  }

  public static SettingsProvidesModule_ProvideSettingsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SettingsProvidesModule_ProvideSettingsApiServiceFactory(retrofitProvider);
  }

  public static SettingsApiService provideSettingsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // service fails here at injection instead of at first use.
    return Preconditions.checkNotNullFromProvides(
        SettingsProvidesModule.INSTANCE.provideSettingsApiService(retrofit));
  }
}
