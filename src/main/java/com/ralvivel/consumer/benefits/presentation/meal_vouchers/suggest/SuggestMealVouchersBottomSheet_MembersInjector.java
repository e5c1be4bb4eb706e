/*
 * Sets the two injectable fields of SuggestMealVouchersBottomSheet, the session variables and the
 * meal-voucher analytics. Each injectMembers call takes one fresh value from each stored provider
 * and assigns it through public static setters that write the fields directly, so those fields
 * must stay visible to this package.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest;

import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics;
import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SuggestMealVouchersBottomSheet_MembersInjector implements MembersInjector<SuggestMealVouchersBottomSheet> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<MealVouchersAnalytics> analyticsProvider;

  private SuggestMealVouchersBottomSheet_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<MealVouchersAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SuggestMealVouchersBottomSheet instance) {
    // Session variables are set before analytics. If the analytics provider throws, the sheet is
    // left with only its session variables assigned.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<SuggestMealVouchersBottomSheet> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<MealVouchersAnalytics> analyticsProvider) {
    return new SuggestMealVouchersBottomSheet_MembersInjector(sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Besides injectMembers, a component can call this and injectAnalytics directly with ready-made
   * values instead of providers.
   */
  public static void injectSessionVariables(SuggestMealVouchersBottomSheet instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(SuggestMealVouchersBottomSheet instance,
      MealVouchersAnalytics analytics) {
    instance.analytics = analytics;
  }
}
