/*
 * Fills two fields of an already constructed FringeActivitiesViewModel, the activities use case
 * and the analytics helper, from providers captured by create. injectMembers asks each provider
 * for a value when it runs and hands it to a static setter that assigns the field directly, so the
 * view model must exist first and its fields must be visible to this package.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities;

import com.ralvivel.consumer.benefits.domain.usecases.GetFringeActivitiesUseCase;
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FringeActivitiesViewModel_MembersInjector implements MembersInjector<FringeActivitiesViewModel> {
  private final Provider<GetFringeActivitiesUseCase> getBenefitsFringeActivitiesUseCaseProvider;

  private final Provider<FringeAnalytics> benefitsAnalyticsProvider;

  private FringeActivitiesViewModel_MembersInjector(
      Provider<GetFringeActivitiesUseCase> getBenefitsFringeActivitiesUseCaseProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    this.getBenefitsFringeActivitiesUseCaseProvider = getBenefitsFringeActivitiesUseCaseProvider;
    this.benefitsAnalyticsProvider = benefitsAnalyticsProvider;
  }

  @Override
  public void injectMembers(FringeActivitiesViewModel instance) {
    // The use case is set before the analytics helper, and each provider's get runs once per
    // injected instance.
    injectGetBenefitsFringeActivitiesUseCase(instance, getBenefitsFringeActivitiesUseCaseProvider.get());
    injectBenefitsAnalytics(instance, benefitsAnalyticsProvider.get());
  }

  public static MembersInjector<FringeActivitiesViewModel> create(
      Provider<GetFringeActivitiesUseCase> getBenefitsFringeActivitiesUseCaseProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    return new FringeActivitiesViewModel_MembersInjector(getBenefitsFringeActivitiesUseCaseProvider, benefitsAnalyticsProvider);
  }

  public static void injectGetBenefitsFringeActivitiesUseCase(FringeActivitiesViewModel instance,
      GetFringeActivitiesUseCase getBenefitsFringeActivitiesUseCase) {
    // Assigns straight to the field with no null check, so a null from the provider is stored as
    // is.
    instance.getBenefitsFringeActivitiesUseCase = getBenefitsFringeActivitiesUseCase;
  }

  public static void injectBenefitsAnalytics(FringeActivitiesViewModel instance,
      FringeAnalytics benefitsAnalytics) {
    instance.benefitsAnalytics = benefitsAnalytics;
  }
}
