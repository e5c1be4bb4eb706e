/*
 * Sets the four dependency fields of an existing LoyaltyEligibleUserViewModel from providers
 * captured by create. injectMembers fetches one value per provider and writes it through the
 * matching static helper, in the order repository, activityRepository, sessionVariables,
 * configRepository. All four fields are set by this class's own helpers, with no base-class
 * injector involved.
 */
package com.ralvivel.consumer.loyalty.ui.eligible;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyEligibleUserViewModel_MembersInjector implements MembersInjector<LoyaltyEligibleUserViewModel> {
  private final Provider<LoyaltyRepository> repositoryProvider;

  /**
   * Supplies the ActiveRepository that ends up in the view model's field named activityRepository.
   */
  private final Provider<ActiveRepository> activityRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The parameter order must match create's call below, since all four are passed by position and
   * two mismatched providers of different types would not compile, but same-typed ones would swap
   * silently.
   */
  private LoyaltyEligibleUserViewModel_MembersInjector(Provider<LoyaltyRepository> repositoryProvider,
      Provider<ActiveRepository> activityRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Fields are written only after the view model already exists, so code in its constructor cannot
   * rely on these values being set yet.
   */
  @Override
  public void injectMembers(LoyaltyEligibleUserViewModel instance) {
    // Each provider is asked once per call; injecting two view models asks each provider twice.
    injectRepository(instance, repositoryProvider.get());
    injectActivityRepository(instance, activityRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static MembersInjector<LoyaltyEligibleUserViewModel> create(
      Provider<LoyaltyRepository> repositoryProvider,
      Provider<ActiveRepository> activityRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new LoyaltyEligibleUserViewModel_MembersInjector(repositoryProvider, activityRepositoryProvider, sessionVariablesProvider, configRepositoryProvider);
  }

  /**
   * Each helper is a plain field write with no null check, so a null value from a provider is
   * stored as is.
   */
  public static void injectRepository(LoyaltyEligibleUserViewModel instance,
      LoyaltyRepository repository) {
    instance.repository = repository;
  }

  public static void injectActivityRepository(LoyaltyEligibleUserViewModel instance,
      ActiveRepository activityRepository) {
    instance.activityRepository = activityRepository;
  }

  public static void injectSessionVariables(LoyaltyEligibleUserViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectConfigRepository(LoyaltyEligibleUserViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
