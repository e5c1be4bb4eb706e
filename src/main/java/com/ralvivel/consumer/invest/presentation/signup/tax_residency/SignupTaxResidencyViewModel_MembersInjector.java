/*
 * Assigns seven dependencies into the fields of an already constructed
 * SignupTaxResidencyViewModel. As a Dagger MembersInjector, it keeps one provider per field, and
 * on injectMembers it resolves each provider and hands the value to a matching static setter.
 * SignupTaxResidencyViewModel_Factory also calls those setters directly right after it constructs
 * the view model. The setters write the fields directly, so those fields must stay reachable from
 * this package.
 */
package com.ralvivel.consumer.invest.presentation.signup.tax_residency;

import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.domain.usecase.SignupProfileUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.places.PlacesRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignupTaxResidencyViewModel_MembersInjector implements MembersInjector<SignupTaxResidencyViewModel> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupProfileUseCase> signupProfileUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  /**
   * Stores the providers without resolving them, so the dependencies are fetched at each
   * injectMembers call rather than when the injector is made.
   */
  private SignupTaxResidencyViewModel_MembersInjector(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupProfileUseCase> signupProfileUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.signupProfileUseCaseProvider = signupProfileUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers can only reach injectMembers through it; the argument
   * order matches the private constructor.
   */
  public static MembersInjector<SignupTaxResidencyViewModel> create(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupProfileUseCase> signupProfileUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider) {
    return new SignupTaxResidencyViewModel_MembersInjector(placesRepositoryProvider, activeRepositoryProvider, signupProfileUseCaseProvider, analyticsProvider, createSavingUseCaseProvider, configRepositoryProvider, investRepositoryProvider);
  }

  /**
   * Expects an instance that is already built, and each call resolves all seven providers once and
   * overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(SignupTaxResidencyViewModel instance) {
    // Fields are set in the same order the factory uses; if a provider throws, the fields set
    // before it keep their new values and the later ones are left untouched.
    injectPlacesRepository(instance, placesRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSignupProfileUseCase(instance, signupProfileUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectPlacesRepository(SignupTaxResidencyViewModel instance,
      PlacesRepository placesRepository) {
    instance.placesRepository = placesRepository;
  }

  /**
   * Like the other setters, this is static so the factory can reuse it without creating an
   * injector.
   */
  public static void injectActiveRepository(SignupTaxResidencyViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSignupProfileUseCase(SignupTaxResidencyViewModel instance,
      SignupProfileUseCase signupProfileUseCase) {
    instance.signupProfileUseCase = signupProfileUseCase;
  }

  public static void injectAnalytics(SignupTaxResidencyViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCreateSavingUseCase(SignupTaxResidencyViewModel instance,
      CreateSavingUseCase createSavingUseCase) {
    instance.createSavingUseCase = createSavingUseCase;
  }

  public static void injectConfigRepository(SignupTaxResidencyViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Calling any setter again on the same instance replaces the earlier value.
   */
  public static void injectInvestRepository(SignupTaxResidencyViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }
}
