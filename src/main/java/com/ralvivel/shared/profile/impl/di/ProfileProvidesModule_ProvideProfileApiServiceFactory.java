/*
 * Supplies ProfileApiService to Dagger by taking a Retrofit instance from its provider on each
 * get() and handing it to ProfileProvidesModule.provideProfileApiService.
 */
package com.ralvivel.shared.profile.impl.di;

import com.ralvivel.shared.profile.impl.ProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ProfileProvidesModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ProfileProvidesModule_ProvideProfileApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    return provideProfileApiService(retrofitProvider.get());
  }

  public static ProfileProvidesModule_ProvideProfileApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProfileProvidesModule_ProvideProfileApiServiceFactory(retrofitProvider);
  }

  public static ProfileApiService provideProfileApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null service never enters the graph. The module is reached through its INSTANCE field rather
    // than an injected module object.
    return Preconditions.checkNotNullFromProvides(ProfileProvidesModule.INSTANCE.provideProfileApiService(retrofit));
  }
}
