/*
 * Fills five fields of a FringeShopsViewModel that already exists, taking one value from each
 * stored Provider and writing it straight into the instance. create is the only way to build the
 * injector, since the constructor is private, and the injector keeps the five providers passed in
 * for its whole life. injectMembers calls the five static setters in a fixed order, session
 * variables first and analytics last, and calls get on each provider once per injection. The
 * static setters can also be called on their own, for example from a test, to put one chosen value
 * into a single field.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops;

import com.ralvivel.consumer.benefits.domain.usecases.GetStoreShopsUseCase;
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FringeShopsViewModel_MembersInjector implements MembersInjector<FringeShopsViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<GetStoreShopsUseCase> getStoreShopsUseCaseProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<FringeAnalytics> benefitsAnalyticsProvider;

  /**
   * Stores the five providers without calling get on any of them, so nothing is resolved until
   * injectMembers runs.
   */
  private FringeShopsViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<GetStoreShopsUseCase> getStoreShopsUseCaseProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.getStoreShopsUseCaseProvider = getStoreShopsUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.benefitsAnalyticsProvider = benefitsAnalyticsProvider;
  }

  @Override
  public void injectMembers(FringeShopsViewModel instance) {
    // If any provider's get throws, the fields set on earlier lines stay set and the later ones
    // keep their old values, so the instance can be left partly filled.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectGetStoreShopsUseCase(instance, getStoreShopsUseCaseProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectBenefitsAnalytics(instance, benefitsAnalyticsProvider.get());
  }

  public static MembersInjector<FringeShopsViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<GetStoreShopsUseCase> getStoreShopsUseCaseProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    return new FringeShopsViewModel_MembersInjector(sessionVariablesProvider, userPermissionManagerProvider, getStoreShopsUseCaseProvider, authRepositoryProvider, benefitsAnalyticsProvider);
  }

  public static void injectSessionVariables(FringeShopsViewModel instance,
      SessionVariables sessionVariables) {
    // A plain field write with no null check, so a null argument is stored as is; the target field
    // must be visible from this package for the assignment to compile.
    instance.sessionVariables = sessionVariables;
  }

  public static void injectUserPermissionManager(FringeShopsViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectGetStoreShopsUseCase(FringeShopsViewModel instance,
      GetStoreShopsUseCase getStoreShopsUseCase) {
    instance.getStoreShopsUseCase = getStoreShopsUseCase;
  }

  public static void injectAuthRepository(FringeShopsViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectBenefitsAnalytics(FringeShopsViewModel instance,
      FringeAnalytics benefitsAnalytics) {
    instance.benefitsAnalytics = benefitsAnalytics;
  }
}
