/*
 * Builds a ProfileData from three repositories. get() pulls one ActiveRepository, one
 * OldAuthRepository and one ProfileRepository from the providers stored by create(). It hands them
 * to the static profileData method, which asks the shared ApplicationModule instance for the
 * object and rejects a null result. Callers that already hold the three repositories can call
 * profileData directly without any providers.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProfileDataFactory implements Factory<ProfileData> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private ApplicationModule_ProfileDataFactory(Provider<ActiveRepository> activeRepositoryProvider, Provider<OldAuthRepository> authRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileData get() {
    // Java evaluates arguments left to right, so the three providers are asked in field order.
    // Nothing is cached here, so every get() call runs the module method again.
    return profileData(activeRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ApplicationModule_ProfileDataFactory create(Provider<ActiveRepository> activeRepositoryProvider, Provider<OldAuthRepository> authRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new ApplicationModule_ProfileDataFactory(activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider);
  }

  public static ProfileData profileData(ActiveRepository activeRepository, OldAuthRepository authRepository, ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.profileData(activeRepository, authRepository, profileRepository));
  }
}
