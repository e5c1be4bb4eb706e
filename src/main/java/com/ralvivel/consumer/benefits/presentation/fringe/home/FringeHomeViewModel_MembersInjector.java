/*
 * Populates seven fields of an already constructed FringeHomeViewModel: six use cases plus the
 * FringeAnalytics helper. create stores one provider per dependency; injectMembers then calls get
 * on each provider in turn and passes the result to a matching static setter that writes the view
 * model field directly. The static setters can also be called on their own to set a single field
 * without building this injector.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home;

import com.ralvivel.consumer.benefits.domain.usecases.GetAffiliatesUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetBenefitFringeGiftCardsUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetBenefitTotalAmountUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetFringeActivitiesUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetWalletPreferenceUseCase;
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FringeHomeViewModel_MembersInjector implements MembersInjector<FringeHomeViewModel> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches its dependencies
   * afresh, subject to each provider's own scoping.
   */
  private final Provider<GetBenefitTotalAmountUseCase> getBenefitTotalAmountUseCaseProvider;

  private final Provider<GetAffiliatesUseCase> getAffiliatesUseCaseProvider;

  private final Provider<GetFringeActivitiesUseCase> getFringeActivitiesUseCaseProvider;

  private final Provider<GetWalletPreferenceUseCase> getWalletPreferenceUseCaseProvider;

  private final Provider<GetBenefitFringeGiftCardsUseCase> getBenefitFringeGiftCardsUseCaseProvider;

  private final Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider;

  private final Provider<FringeAnalytics> benefitsAnalyticsProvider;

  /**
   * Private, so instances come only through create; the parameter order matches the field order
   * and must stay aligned with create's parameters.
   */
  private FringeHomeViewModel_MembersInjector(
      Provider<GetBenefitTotalAmountUseCase> getBenefitTotalAmountUseCaseProvider,
      Provider<GetAffiliatesUseCase> getAffiliatesUseCaseProvider,
      Provider<GetFringeActivitiesUseCase> getFringeActivitiesUseCaseProvider,
      Provider<GetWalletPreferenceUseCase> getWalletPreferenceUseCaseProvider,
      Provider<GetBenefitFringeGiftCardsUseCase> getBenefitFringeGiftCardsUseCaseProvider,
      Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    this.getBenefitTotalAmountUseCaseProvider = getBenefitTotalAmountUseCaseProvider;
    this.getAffiliatesUseCaseProvider = getAffiliatesUseCaseProvider;
    this.getFringeActivitiesUseCaseProvider = getFringeActivitiesUseCaseProvider;
    this.getWalletPreferenceUseCaseProvider = getWalletPreferenceUseCaseProvider;
    this.getBenefitFringeGiftCardsUseCaseProvider = getBenefitFringeGiftCardsUseCaseProvider;
    this.getCountrySelectedUseCaseProvider = getCountrySelectedUseCaseProvider;
    this.benefitsAnalyticsProvider = benefitsAnalyticsProvider;
  }

  @Override
  public void injectMembers(FringeHomeViewModel instance) {
    // Seven assignments run in a fixed order, one provider get per field; if any get throws, the
    // fields assigned before it stay set and the later ones stay unset.
    injectGetBenefitTotalAmountUseCase(instance, getBenefitTotalAmountUseCaseProvider.get());
    injectGetAffiliatesUseCase(instance, getAffiliatesUseCaseProvider.get());
    injectGetFringeActivitiesUseCase(instance, getFringeActivitiesUseCaseProvider.get());
    injectGetWalletPreferenceUseCase(instance, getWalletPreferenceUseCaseProvider.get());
    injectGetBenefitFringeGiftCardsUseCase(instance, getBenefitFringeGiftCardsUseCaseProvider.get());
    injectGetCountrySelectedUseCase(instance, getCountrySelectedUseCaseProvider.get());
    injectBenefitsAnalytics(instance, benefitsAnalyticsProvider.get());
  }

  /**
   * Entry point for building the injector; the seven providers are positional, so any reordering
   * of these parameters must be mirrored in the constructor call below.
   */
  public static MembersInjector<FringeHomeViewModel> create(
      Provider<GetBenefitTotalAmountUseCase> getBenefitTotalAmountUseCaseProvider,
      Provider<GetAffiliatesUseCase> getAffiliatesUseCaseProvider,
      Provider<GetFringeActivitiesUseCase> getFringeActivitiesUseCaseProvider,
      Provider<GetWalletPreferenceUseCase> getWalletPreferenceUseCaseProvider,
      Provider<GetBenefitFringeGiftCardsUseCase> getBenefitFringeGiftCardsUseCaseProvider,
      Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    return new FringeHomeViewModel_MembersInjector(getBenefitTotalAmountUseCaseProvider, getAffiliatesUseCaseProvider, getFringeActivitiesUseCaseProvider, getWalletPreferenceUseCaseProvider, getBenefitFringeGiftCardsUseCaseProvider, getCountrySelectedUseCaseProvider, benefitsAnalyticsProvider);
  }

  /**
   * Each static setter below writes one field with no check, so passing null leaves that field
   * null on the view model.
   */
  public static void injectGetBenefitTotalAmountUseCase(FringeHomeViewModel instance,
      GetBenefitTotalAmountUseCase getBenefitTotalAmountUseCase) {
    instance.getBenefitTotalAmountUseCase = getBenefitTotalAmountUseCase;
  }

  public static void injectGetAffiliatesUseCase(FringeHomeViewModel instance,
      GetAffiliatesUseCase getAffiliatesUseCase) {
    instance.getAffiliatesUseCase = getAffiliatesUseCase;
  }

  public static void injectGetFringeActivitiesUseCase(FringeHomeViewModel instance,
      GetFringeActivitiesUseCase getFringeActivitiesUseCase) {
    instance.getFringeActivitiesUseCase = getFringeActivitiesUseCase;
  }

  public static void injectGetWalletPreferenceUseCase(FringeHomeViewModel instance,
      GetWalletPreferenceUseCase getWalletPreferenceUseCase) {
    instance.getWalletPreferenceUseCase = getWalletPreferenceUseCase;
  }

  public static void injectGetBenefitFringeGiftCardsUseCase(FringeHomeViewModel instance,
      GetBenefitFringeGiftCardsUseCase getBenefitFringeGiftCardsUseCase) {
    instance.getBenefitFringeGiftCardsUseCase = getBenefitFringeGiftCardsUseCase;
  }

  public static void injectGetCountrySelectedUseCase(FringeHomeViewModel instance,
      GetCountrySelectedUseCase getCountrySelectedUseCase) {
    instance.getCountrySelectedUseCase = getCountrySelectedUseCase;
  }

  public static void injectBenefitsAnalytics(FringeHomeViewModel instance,
      FringeAnalytics benefitsAnalytics) {
    // The same FringeAnalytics type set here is also injected into the fringe activities view
    // model and the learn-more activity.
    instance.benefitsAnalytics = benefitsAnalytics;
  }
}
