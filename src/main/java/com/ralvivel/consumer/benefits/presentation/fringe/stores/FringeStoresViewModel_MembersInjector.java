/*
 * Sets the affiliates use case and the analytics object on an existing FringeStoresViewModel.
 * create wraps the two providers in a new injector. Each injectMembers call asks both providers
 * for a value and writes the two values in that order through the static setters, which can also
 * be used alone.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores;

import com.ralvivel.consumer.benefits.domain.usecases.GetAffiliatesUseCase;
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FringeStoresViewModel_MembersInjector implements MembersInjector<FringeStoresViewModel> {
  private final Provider<GetAffiliatesUseCase> getAffiliatesUseCaseProvider;

  private final Provider<FringeAnalytics> benefitsAnalyticsProvider;

  private FringeStoresViewModel_MembersInjector(
      Provider<GetAffiliatesUseCase> getAffiliatesUseCaseProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    this.getAffiliatesUseCaseProvider = getAffiliatesUseCaseProvider;
    this.benefitsAnalyticsProvider = benefitsAnalyticsProvider;
  }

  @Override
  public void injectMembers(FringeStoresViewModel instance) {
    // A failing get on the analytics provider leaves the use case already set on the instance.
    injectGetAffiliatesUseCase(instance, getAffiliatesUseCaseProvider.get());
    injectBenefitsAnalytics(instance, benefitsAnalyticsProvider.get());
  }

  public static MembersInjector<FringeStoresViewModel> create(
      Provider<GetAffiliatesUseCase> getAffiliatesUseCaseProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    return new FringeStoresViewModel_MembersInjector(getAffiliatesUseCaseProvider, benefitsAnalyticsProvider);
  }

  public static void injectGetAffiliatesUseCase(FringeStoresViewModel instance,
      GetAffiliatesUseCase getAffiliatesUseCase) {
    // There is no null check, so whatever is passed, null included, replaces the field's current
    // value.
    instance.getAffiliatesUseCase = getAffiliatesUseCase;
  }

  public static void injectBenefitsAnalytics(FringeStoresViewModel instance,
      FringeAnalytics benefitsAnalytics) {
    instance.benefitsAnalytics = benefitsAnalytics;
  }
}
