/*
 * Creates GetWalletsUseCase objects from four dependencies: profile and active repositories,
 * session variables and an Android Context. create stores one provider per dependency. get
 * resolves all four in constructor order and hands them to newInstance, which constructs the use
 * case. Each get call produces a new use case, while the resolved dependencies are whatever their
 * providers return.
 */
package com.ralvivel.consumer.invest.domain.usecase;

import android.content.Context;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetWalletsUseCase_Factory implements Factory<GetWalletsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Which Context arrives here is decided by its binding in the graph, not by this class.
   */
  private final Provider<Context> contextProvider;

  private GetWalletsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<Context> contextProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetWalletsUseCase get() {
    // All four providers are called on every get, in this order; if one of them throws,
    // construction stops before the constructor runs.
    return newInstance(profileRepositoryProvider.get(), activeRepositoryProvider.get(), sessionVariablesProvider.get(), contextProvider.get());
  }

  public static GetWalletsUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<Context> contextProvider) {
    return new GetWalletsUseCase_Factory(profileRepositoryProvider, activeRepositoryProvider, sessionVariablesProvider, contextProvider);
  }

  public static GetWalletsUseCase newInstance(ProfileRepository profileRepository,
      ActiveRepository activeRepository, SessionVariables sessionVariables, Context context) {
    return new GetWalletsUseCase(profileRepository, activeRepository, sessionVariables, context);
  }
}
