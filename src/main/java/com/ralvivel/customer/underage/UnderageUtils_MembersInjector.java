/*
 * Populates an existing UnderageUtils with session variables, an ActiveLocalDataSource and a
 * ProfileRepository. The create method wraps three providers in an injector. Its injectMembers
 * reads each provider once per call and hands the result to the matching static helper, which
 * writes the field directly.
 */
package com.ralvivel.customer.underage;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnderageUtils_MembersInjector implements MembersInjector<UnderageUtils> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Providers are stored without checks. A null one fails with a NullPointerException only when
   * injectMembers calls get on it.
   */
  private UnderageUtils_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * The three assignments are independent, so their order carries no meaning. Calling this again
   * replaces all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(UnderageUtils instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  public static MembersInjector<UnderageUtils> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UnderageUtils_MembersInjector(sessionVariablesProvider, activeLocalDataSourceProvider, profileRepositoryProvider);
  }

  /**
   * These public static helpers let callers set a single field without building an injector. Null
   * is assigned as is.
   */
  public static void injectSessionVariables(UnderageUtils instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveLocalDataSource(UnderageUtils instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectProfileRepository(UnderageUtils instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
