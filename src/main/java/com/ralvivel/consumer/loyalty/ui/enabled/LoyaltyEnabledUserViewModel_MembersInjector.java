/*
 * Sets the eleven dependency fields of an existing LoyaltyEnabledUserViewModel from providers
 * captured by create. injectMembers asks each provider once and writes the value through the
 * matching static helper. The order runs from session and repository data, through the analytics
 * and user information, to the bonus, prizes, featured-services and navigation helpers. No
 * base-class injector is called, so every field the view model gets from here is set by this
 * class. Because injection happens on an instance that already exists, code in the view model's
 * constructor cannot rely on these fields being set.
 */
package com.ralvivel.consumer.loyalty.ui.enabled;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.BudgetBonusManager;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.FeaturedServicesMapper;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.LoyaltyNavigationHandler;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.LoyaltyPrizesCalculator;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoyaltyEnabledUserViewModel_MembersInjector implements MembersInjector<LoyaltyEnabledUserViewModel> {
  /**
   * Each field holds a provider rather than a value, so repeated injectMembers calls fetch again,
   * and the provider's binding decides whether the object is new or shared.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Sits next to activeRepositoryProvider; the view model gets both the ActiveRepository and an
   * ActiveLocalDataSource as separate fields.
   */
  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<LoyaltyUserInformation> loyaltyUserInformationProvider;

  private final Provider<BudgetBonusManager> budgetBonusManagerProvider;

  private final Provider<LoyaltyPrizesCalculator> loyaltyPrizesCalculatorProvider;

  private final Provider<FeaturedServicesMapper> featuredServicesMapperProvider;

  /**
   * Its value is written to the field named navigationHandler, not to a field named after the
   * type.
   */
  private final Provider<LoyaltyNavigationHandler> navigationHandlerProvider;

  /**
   * Eleven arguments are assigned by position; several share a family of names but not types, so a
   * wrong order in create would fail to compile unless two providers had the same type.
   */
  private LoyaltyEnabledUserViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<BudgetBonusManager> budgetBonusManagerProvider,
      Provider<LoyaltyPrizesCalculator> loyaltyPrizesCalculatorProvider,
      Provider<FeaturedServicesMapper> featuredServicesMapperProvider,
      Provider<LoyaltyNavigationHandler> navigationHandlerProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.loyaltyUserInformationProvider = loyaltyUserInformationProvider;
    this.budgetBonusManagerProvider = budgetBonusManagerProvider;
    this.loyaltyPrizesCalculatorProvider = loyaltyPrizesCalculatorProvider;
    this.featuredServicesMapperProvider = featuredServicesMapperProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  /**
   * Fields are written top to bottom; if a get() throws, for example while building
   * budgetBonusManager, then the loyaltyPrizesCalculator, featuredServicesMapper and
   * navigationHandler fields below it stay unset. The view model must therefore not assume the
   * later fields are set when an earlier one could fail.
   */
  @Override
  public void injectMembers(LoyaltyEnabledUserViewModel instance) {
    // Each get() runs exactly once per injectMembers call, so one view model injection triggers
    // eleven provider lookups.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    injectLoyaltyUserInformation(instance, loyaltyUserInformationProvider.get());
    injectBudgetBonusManager(instance, budgetBonusManagerProvider.get());
    injectLoyaltyPrizesCalculator(instance, loyaltyPrizesCalculatorProvider.get());
    injectFeaturedServicesMapper(instance, featuredServicesMapperProvider.get());
    injectNavigationHandler(instance, navigationHandlerProvider.get());
  }

  /**
   * Builds the injector without calling any provider, so providers whose objects are costly to
   * make only do that work once injectMembers runs.
   */
  public static MembersInjector<LoyaltyEnabledUserViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<BudgetBonusManager> budgetBonusManagerProvider,
      Provider<LoyaltyPrizesCalculator> loyaltyPrizesCalculatorProvider,
      Provider<FeaturedServicesMapper> featuredServicesMapperProvider,
      Provider<LoyaltyNavigationHandler> navigationHandlerProvider) {
    return new LoyaltyEnabledUserViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, loyaltyRepositoryProvider, profileRepositoryProvider, activeLocalDataSourceProvider, loyaltyAnalyticsProvider, loyaltyUserInformationProvider, budgetBonusManagerProvider, loyaltyPrizesCalculatorProvider, featuredServicesMapperProvider, navigationHandlerProvider);
  }

  /**
   * Each helper below is a single direct field write with no null check. It needs no injector
   * instance, so a caller holding a value can set just that one field, and the field must not be
   * private for these writes to compile.
   */
  public static void injectSessionVariables(LoyaltyEnabledUserViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(LoyaltyEnabledUserViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectLoyaltyRepository(LoyaltyEnabledUserViewModel instance,
      LoyaltyRepository loyaltyRepository) {
    instance.loyaltyRepository = loyaltyRepository;
  }

  public static void injectProfileRepository(LoyaltyEnabledUserViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveLocalDataSource(LoyaltyEnabledUserViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectLoyaltyAnalytics(LoyaltyEnabledUserViewModel instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }

  public static void injectLoyaltyUserInformation(LoyaltyEnabledUserViewModel instance,
      LoyaltyUserInformation loyaltyUserInformation) {
    instance.loyaltyUserInformation = loyaltyUserInformation;
  }

  /**
   * Sets the budgetBonusManager field; like the helpers around it, calling it twice simply
   * overwrites the earlier value.
   */
  public static void injectBudgetBonusManager(LoyaltyEnabledUserViewModel instance,
      BudgetBonusManager budgetBonusManager) {
    instance.budgetBonusManager = budgetBonusManager;
  }

  public static void injectLoyaltyPrizesCalculator(LoyaltyEnabledUserViewModel instance,
      LoyaltyPrizesCalculator loyaltyPrizesCalculator) {
    instance.loyaltyPrizesCalculator = loyaltyPrizesCalculator;
  }

  public static void injectFeaturedServicesMapper(LoyaltyEnabledUserViewModel instance,
      FeaturedServicesMapper featuredServicesMapper) {
    instance.featuredServicesMapper = featuredServicesMapper;
  }

  /**
   * The last field written by injectMembers, so it is the one left unset if any earlier provider
   * fails.
   */
  public static void injectNavigationHandler(LoyaltyEnabledUserViewModel instance,
      LoyaltyNavigationHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
