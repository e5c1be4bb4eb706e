/*
 * Fills the activities use case and the analytics object of an existing
 * MealVouchersActivitiesViewModel. create stores the two providers in a new injector.
 * injectMembers then takes one value from each provider, the use case first, and passes them to
 * the static setters that assign the fields.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities;

import com.ralvivel.consumer.benefits.domain.usecases.GetActivitiesMealVouchersUseCase;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MealVouchersActivitiesViewModel_MembersInjector implements MembersInjector<MealVouchersActivitiesViewModel> {
  private final Provider<GetActivitiesMealVouchersUseCase> getActivitiesMealVouchersUseCaseProvider;

  private final Provider<MealVouchersAnalytics> mealVouchersAnalyticsProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  private MealVouchersActivitiesViewModel_MembersInjector(
      Provider<GetActivitiesMealVouchersUseCase> getActivitiesMealVouchersUseCaseProvider,
      Provider<MealVouchersAnalytics> mealVouchersAnalyticsProvider) {
    this.getActivitiesMealVouchersUseCaseProvider = getActivitiesMealVouchersUseCaseProvider;
    this.mealVouchersAnalyticsProvider = mealVouchersAnalyticsProvider;
  }

  @Override
  public void injectMembers(MealVouchersActivitiesViewModel instance) {
    // Each injection calls get on both providers again, so injecting two view models one after the
    // other makes two get calls on each provider.
    injectGetActivitiesMealVouchersUseCase(instance, getActivitiesMealVouchersUseCaseProvider.get());
    injectMealVouchersAnalytics(instance, mealVouchersAnalyticsProvider.get());
  }

  public static MembersInjector<MealVouchersActivitiesViewModel> create(
      Provider<GetActivitiesMealVouchersUseCase> getActivitiesMealVouchersUseCaseProvider,
      Provider<MealVouchersAnalytics> mealVouchersAnalyticsProvider) {
    return new MealVouchersActivitiesViewModel_MembersInjector(getActivitiesMealVouchersUseCaseProvider, mealVouchersAnalyticsProvider);
  }

  public static void injectGetActivitiesMealVouchersUseCase(
      MealVouchersActivitiesViewModel instance,
      GetActivitiesMealVouchersUseCase getActivitiesMealVouchersUseCase) {
    // A direct assignment with no check: null is stored as given, and a later call overwrites the
    // earlier value.
    instance.getActivitiesMealVouchersUseCase = getActivitiesMealVouchersUseCase;
  }

  public static void injectMealVouchersAnalytics(MealVouchersActivitiesViewModel instance,
      MealVouchersAnalytics mealVouchersAnalytics) {
    instance.mealVouchersAnalytics = mealVouchersAnalytics;
  }
}
