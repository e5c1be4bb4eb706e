/*
 * Builds SignupTaxResidencyViewModel instances for Dagger from ten stored providers. Each get()
 * call resolves all ten providers, passes the first three to the view model's constructor, and
 * writes the other seven into its fields through the static setters of
 * SignupTaxResidencyViewModel_MembersInjector. The constructor is private, so callers obtain the
 * factory through create, or call newInstance directly when they already hold the three
 * constructor values. The field providers here and the injector's setters have to stay in step, so
 * adding or removing an injected field means changing both classes.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.domain.usecase.SignupProfileUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.places.PlacesRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignupTaxResidencyViewModel_Factory implements Factory<SignupTaxResidencyViewModel> {
  /**
   * The first three providers feed the constructor, and the remaining seven feed the field setters
   * after construction.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback that takes BaseViewModel.ExceptionData and returns Unit, which is
   * how a one-argument Kotlin function appears as a Java type.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupProfileUseCase> signupProfileUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is obtained until get
   * runs.
   */
  private SignupTaxResidencyViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupProfileUseCase> signupProfileUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.signupProfileUseCaseProvider = signupProfileUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public SignupTaxResidencyViewModel get() {
    // Construction has to come first because the setters need an instance, so the seven injected
    // fields are not yet assigned by this path while the constructor runs.
    SignupTaxResidencyViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each provider's get is called once per view model, in the same order that the injector's
    // injectMembers uses.
    SignupTaxResidencyViewModel_MembersInjector.injectPlacesRepository(instance, placesRepositoryProvider.get());
    SignupTaxResidencyViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    SignupTaxResidencyViewModel_MembersInjector.injectSignupProfileUseCase(instance, signupProfileUseCaseProvider.get());
    SignupTaxResidencyViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SignupTaxResidencyViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    SignupTaxResidencyViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    SignupTaxResidencyViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    // The instance is returned only after all seven fields are set, and a provider that throws
    // ends get without returning a view model.
    return instance;
  }

  /**
   * Static entry point that stands in for the private constructor. Every provider type here is
   * distinct, so passing arguments in the wrong order fails to compile.
   */
  public static SignupTaxResidencyViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupProfileUseCase> signupProfileUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    return new SignupTaxResidencyViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, placesRepositoryProvider, activeRepositoryProvider, signupProfileUseCaseProvider, analyticsProvider, createSavingUseCaseProvider, configRepositoryProvider, investRepositoryProvider);
  }

  /**
   * Constructs the view model without field injection, so a view model made here has none of the
   * seven fields assigned by this class.
   */
  public static SignupTaxResidencyViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SignupTaxResidencyViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
