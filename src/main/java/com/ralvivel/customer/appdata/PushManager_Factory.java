/*
 * Creates PushManager objects from four providers for Dagger's object graph. create stores the
 * providers, and get resolves each one and hands the results to newInstance, which calls the
 * PushManager constructor. newInstance can also be called directly with objects already at hand,
 * skipping the providers.
 */
package com.ralvivel.customer.appdata;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so instances are made only through create.
   */
  private PushManager_Factory(Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileFlowProvider = profileFlowProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PushManager get() {
    // The providers are asked again on every get call, in constructor order. Whether two
    // PushManagers share a repository therefore depends only on how those providers are scoped,
    // not on this factory.
    return newInstance(profileFlowProvider.get(), activeRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static PushManager_Factory create(Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new PushManager_Factory(profileFlowProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the constructor without touching any provider.
   */
  public static PushManager newInstance(ProfileFlow profileFlow, ActiveRepository activeRepository,
      OldAuthRepository authRepository, ProfileRepository profileRepository) {
    return new PushManager(profileFlow, activeRepository, authRepository, profileRepository);
  }
}
