/*
 * Builds a new ProfileDataSourceImpl for Dagger on each get(), wrapping a ProfileApiService that
 * is resolved from its provider at that moment.
 */
package com.ralvivel.shared.profile.impl.sources;

import com.ralvivel.shared.profile.impl.ProfileApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileDataSourceImpl_Factory implements Factory<ProfileDataSourceImpl> {
  private final Provider<ProfileApiService> apiProvider;

  private ProfileDataSourceImpl_Factory(Provider<ProfileApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProfileDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileDataSourceImpl_Factory create(Provider<ProfileApiService> apiProvider) {
    return new ProfileDataSourceImpl_Factory(apiProvider);
  }

  /**
   * Constructs the data source directly, for callers that already hold an API service.
   */
  public static ProfileDataSourceImpl newInstance(ProfileApiService api) {
    return new ProfileDataSourceImpl(api);
  }
}
