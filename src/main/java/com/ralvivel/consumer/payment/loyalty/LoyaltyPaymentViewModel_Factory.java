/*
 * Builds LoyaltyPaymentViewModel instances for Dagger in two stages. Of the twelve providers, the
 * first three feed the constructor through newInstance. The other nine are read in get and written
 * into fields of the new object through the static helpers of
 * LoyaltyPaymentViewModel_MembersInjector. create only stores the providers, and nothing is
 * fetched until get runs. Each get call asks every provider again, so whether a dependency is
 * shared between view models depends on its provider.
 */
package com.ralvivel.consumer.payment.loyalty;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoyaltyPaymentViewModel_Factory implements Factory<LoyaltyPaymentViewModel> {
  /**
   * Constructor input: the application component passed straight to the view model.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Constructor input: the error handler function. The wildcard lets a function typed for a
   * supertype of BaseViewModel.ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  /**
   * Constructor input: the SavedStateHandle, read once per get call like every other provider
   * here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This provider and the eight below it are not constructor arguments; get reads them after
   * construction and assigns them to fields.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<LoyaltyUserInformation> loyaltyUserInformationProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<LoyaltyAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider;

  private final Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider;

  /**
   * Supplies the ConfigRepository written to the firebaseConfigRepository field, the last field
   * injected.
   */
  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  /**
   * Private, so instances come only from create. Each argument is stored exactly as given, with no
   * null checks.
   */
  private LoyaltyPaymentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.loyaltyUserInformationProvider = loyaltyUserInformationProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.isRalvivelPlusPaymentEnabledUseCaseProvider = isRalvivelPlusPaymentEnabledUseCaseProvider;
    this.isRalvivelPlusEnabledUseCaseProvider = isRalvivelPlusEnabledUseCaseProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public LoyaltyPaymentViewModel get() {
    // Construction must come first because the field writes below need an existing instance. None
    // of those nine fields has been assigned by this factory while the constructor runs.
    LoyaltyPaymentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field writes follow the same order as the injector's injectMembers, with one provider call
    // per field. If any provider throws, the partly filled instance is dropped and get fails.
    LoyaltyPaymentViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectLoyaltyRepository(instance, loyaltyRepositoryProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectLoyaltyUserInformation(instance, loyaltyUserInformationProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectIsRalvivelPlusPaymentEnabledUseCase(instance, isRalvivelPlusPaymentEnabledUseCaseProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, isRalvivelPlusEnabledUseCaseProvider.get());
    LoyaltyPaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    // The caller receives the view model only after all nine fields have been written.
    return instance;
  }

  /**
   * Static entry point; its argument order is passed through unchanged to the private constructor.
   */
  public static LoyaltyPaymentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<LoyaltyUserInformation> loyaltyUserInformationProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<LoyaltyAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    return new LoyaltyPaymentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, loyaltyRepositoryProvider, loyaltyUserInformationProvider, sessionVariablesProvider, analyticsProvider, preferencesProvider, isRalvivelPlusPaymentEnabledUseCaseProvider, isRalvivelPlusEnabledUseCaseProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Uses only the three constructor dependencies. A caller that uses this directly must fill the
   * other nine fields itself, for example through LoyaltyPaymentViewModel_MembersInjector.
   */
  public static LoyaltyPaymentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new LoyaltyPaymentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
