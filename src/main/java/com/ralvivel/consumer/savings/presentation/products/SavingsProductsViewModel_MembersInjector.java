/*
 * Fills the five fields of a SavingsProductsViewModel that its constructor does not take. An
 * instance made by create holds one provider per field, and injectMembers pulls a value from each
 * and hands it to the matching static setter. The setters can also be called on their own with
 * ready values, which is how the view model factory uses them. Since each setter assigns the field
 * directly from this package, those fields cannot be private.
 */
package com.ralvivel.consumer.savings.presentation.products;

import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingsProductsViewModel_MembersInjector implements MembersInjector<SavingsProductsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  /**
   * Reached only through create, which returns the instance typed as the MembersInjector
   * interface.
   */
  private SavingsProductsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
  }

  /**
   * Stores the providers without calling them, so values are resolved later, in injectMembers.
   */
  public static MembersInjector<SavingsProductsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider) {
    return new SavingsProductsViewModel_MembersInjector(activeRepositoryProvider, investRepositoryProvider, profileRepositoryProvider, analyticsProvider, getLoyaltyTopBarStateUseCaseProvider);
  }

  /**
   * Sets the fields in a fixed order, from activeRepository through getLoyaltyTopBarStateUseCase,
   * with one get per provider per call; calling it again on the same instance replaces every field
   * with whatever the providers now return.
   */
  @Override
  public void injectMembers(SavingsProductsViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
  }

  /**
   * Each setter is a bare assignment with no null check, so a null argument leaves the field null
   * and a second call overwrites the earlier value.
   */
  public static void injectActiveRepository(SavingsProductsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectInvestRepository(SavingsProductsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectProfileRepository(SavingsProductsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectAnalytics(SavingsProductsViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGetLoyaltyTopBarStateUseCase(SavingsProductsViewModel instance,
      GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }
}
