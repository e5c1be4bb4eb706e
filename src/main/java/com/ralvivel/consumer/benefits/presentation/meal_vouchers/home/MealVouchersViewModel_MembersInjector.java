/*
 * Fills five fields of an existing MealVouchersViewModel: the total amount, activities and wallet
 * preference use cases, the analytics object and the employee property update use case. create is
 * the only way to build the injector, as the constructor is private, and the injector keeps the
 * five providers it is given. injectMembers calls get on each provider once and passes the result
 * to a static setter that writes the field, always in the order the fields are declared. Because
 * the setters are public and static, a caller can also set any single field without building an
 * injector.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home;

import com.ralvivel.consumer.benefits.domain.usecases.GetActivitiesMealVouchersUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetMealVouchersTotalAmountUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetWalletPreferenceUseCase;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics;
import com.ralvivel.customer.analytics.usecases.UpdateRalvivelEmployeePropertyUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MealVouchersViewModel_MembersInjector implements MembersInjector<MealVouchersViewModel> {
  private final Provider<GetMealVouchersTotalAmountUseCase> getMealVouchersTotalAmountUseCaseProvider;

  private final Provider<GetActivitiesMealVouchersUseCase> getActivitiesMealVouchersUseCaseProvider;

  private final Provider<GetWalletPreferenceUseCase> getWalletPreferenceUseCaseProvider;

  private final Provider<MealVouchersAnalytics> mealVouchersAnalyticsProvider;

  private final Provider<UpdateRalvivelEmployeePropertyUseCase> updateRalvivelEmployeePropertyUseCaseProvider;

  /**
   * Only stores the providers, so building the injector asks nothing of them; each get happens
   * inside injectMembers.
   */
  private MealVouchersViewModel_MembersInjector(
      Provider<GetMealVouchersTotalAmountUseCase> getMealVouchersTotalAmountUseCaseProvider,
      Provider<GetActivitiesMealVouchersUseCase> getActivitiesMealVouchersUseCaseProvider,
      Provider<GetWalletPreferenceUseCase> getWalletPreferenceUseCaseProvider,
      Provider<MealVouchersAnalytics> mealVouchersAnalyticsProvider,
      Provider<UpdateRalvivelEmployeePropertyUseCase> updateRalvivelEmployeePropertyUseCaseProvider) {
    this.getMealVouchersTotalAmountUseCaseProvider = getMealVouchersTotalAmountUseCaseProvider;
    this.getActivitiesMealVouchersUseCaseProvider = getActivitiesMealVouchersUseCaseProvider;
    this.getWalletPreferenceUseCaseProvider = getWalletPreferenceUseCaseProvider;
    this.mealVouchersAnalyticsProvider = mealVouchersAnalyticsProvider;
    this.updateRalvivelEmployeePropertyUseCaseProvider = updateRalvivelEmployeePropertyUseCaseProvider;
  }

  @Override
  public void injectMembers(MealVouchersViewModel instance) {
    // For example, if the wallet preference provider throws on get, the total amount and
    // activities fields are already set, while analytics and the employee property use case keep
    // their previous values.
    injectGetMealVouchersTotalAmountUseCase(instance, getMealVouchersTotalAmountUseCaseProvider.get());
    injectGetActivitiesMealVouchersUseCase(instance, getActivitiesMealVouchersUseCaseProvider.get());
    injectGetWalletPreferenceUseCase(instance, getWalletPreferenceUseCaseProvider.get());
    injectMealVouchersAnalytics(instance, mealVouchersAnalyticsProvider.get());
    injectUpdateRalvivelEmployeePropertyUseCase(instance, updateRalvivelEmployeePropertyUseCaseProvider.get());
  }

  /**
   * Arguments are passed to the constructor in the same order, and since each provider has a
   * distinct type argument, swapping two of them would not compile.
   */
  public static MembersInjector<MealVouchersViewModel> create(
      Provider<GetMealVouchersTotalAmountUseCase> getMealVouchersTotalAmountUseCaseProvider,
      Provider<GetActivitiesMealVouchersUseCase> getActivitiesMealVouchersUseCaseProvider,
      Provider<GetWalletPreferenceUseCase> getWalletPreferenceUseCaseProvider,
      Provider<MealVouchersAnalytics> mealVouchersAnalyticsProvider,
      Provider<UpdateRalvivelEmployeePropertyUseCase> updateRalvivelEmployeePropertyUseCaseProvider) {
    return new MealVouchersViewModel_MembersInjector(getMealVouchersTotalAmountUseCaseProvider, getActivitiesMealVouchersUseCaseProvider, getWalletPreferenceUseCaseProvider, mealVouchersAnalyticsProvider, updateRalvivelEmployeePropertyUseCaseProvider);
  }

  public static void injectGetMealVouchersTotalAmountUseCase(MealVouchersViewModel instance,
      GetMealVouchersTotalAmountUseCase getMealVouchersTotalAmountUseCase) {
    instance.getMealVouchersTotalAmountUseCase = getMealVouchersTotalAmountUseCase;
  }

  public static void injectGetActivitiesMealVouchersUseCase(MealVouchersViewModel instance,
      GetActivitiesMealVouchersUseCase getActivitiesMealVouchersUseCase) {
    // This field has the same name as one in MealVouchersActivitiesViewModel, but this setter
    // writes only to the home view model; the two view models are filled separately.
    instance.getActivitiesMealVouchersUseCase = getActivitiesMealVouchersUseCase;
  }

  public static void injectGetWalletPreferenceUseCase(MealVouchersViewModel instance,
      GetWalletPreferenceUseCase getWalletPreferenceUseCase) {
    instance.getWalletPreferenceUseCase = getWalletPreferenceUseCase;
  }

  public static void injectMealVouchersAnalytics(MealVouchersViewModel instance,
      MealVouchersAnalytics mealVouchersAnalytics) {
    instance.mealVouchersAnalytics = mealVouchersAnalytics;
  }

  public static void injectUpdateRalvivelEmployeePropertyUseCase(MealVouchersViewModel instance,
      UpdateRalvivelEmployeePropertyUseCase updateRalvivelEmployeePropertyUseCase) {
    // Stores the given object as is, null included, and calling it twice keeps only the second
    // value.
    instance.updateRalvivelEmployeePropertyUseCase = updateRalvivelEmployeePropertyUseCase;
  }
}
