/*
 * Dagger members injector that sets three fields on a PersonalIbanActivationViewModel that already
 * exists, instead of passing them through its constructor. create stores one Provider per
 * dependency. injectMembers asks each provider for a value and passes it to the matching static
 * setter, which writes the field directly. Each static setter can also be called on its own to set
 * just one field.
 */
package com.ralvivel.consumer.budget.banktransfertopup.personal_iban;

import com.ralvivel.consumer.budget.BudgetAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PersonalIbanActivationViewModel_MembersInjector implements MembersInjector<PersonalIbanActivationViewModel> {
  private final Provider<PersonalIbanRepository> personalIbanRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<BudgetAnalytics> budgetAnalyticsProvider;

  /**
   * Private, so instances come only from create. The three providers are stored as given and are
   * not read until injectMembers runs.
   */
  private PersonalIbanActivationViewModel_MembersInjector(
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BudgetAnalytics> budgetAnalyticsProvider) {
    this.personalIbanRepositoryProvider = personalIbanRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.budgetAnalyticsProvider = budgetAnalyticsProvider;
  }

  public static MembersInjector<PersonalIbanActivationViewModel> create(
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BudgetAnalytics> budgetAnalyticsProvider) {
    return new PersonalIbanActivationViewModel_MembersInjector(personalIbanRepositoryProvider, activeRepositoryProvider, budgetAnalyticsProvider);
  }

  @Override
  public void injectMembers(PersonalIbanActivationViewModel instance) {
    // Every call asks each provider for a fresh value, in the order repository, active, then
    // analytics. If a provider throws, the fields after it stay unset.
    injectPersonalIbanRepository(instance, personalIbanRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectBudgetAnalytics(instance, budgetAnalyticsProvider.get());
  }

  public static void injectPersonalIbanRepository(PersonalIbanActivationViewModel instance,
      PersonalIbanRepository personalIbanRepository) {
    // The field is assigned directly from this class, so it must be visible within the package and
    // cannot be private in the view model.
    instance.personalIbanRepository = personalIbanRepository;
  }

  public static void injectActiveRepository(PersonalIbanActivationViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectBudgetAnalytics(PersonalIbanActivationViewModel instance,
      BudgetAnalytics budgetAnalytics) {
    instance.budgetAnalytics = budgetAnalytics;
  }
}
