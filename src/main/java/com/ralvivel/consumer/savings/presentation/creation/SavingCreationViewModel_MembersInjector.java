/*
 * Assigns seven dependencies, from session variables through analytics, to fields of an existing
 * SavingCreationViewModel. injectMembers pulls one value from each stored provider and passes it
 * to the matching static inject method. SavingCreationViewModel_Factory skips the stored providers
 * and calls those static methods directly with values it fetched itself. Each static method writes
 * straight into a view model field, so those fields must be non-private and reachable from this
 * package, or these assignments stop compiling.
 */
package com.ralvivel.consumer.savings.presentation.creation;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingConfigurationUseCase;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.domain.usecase.UpdateSavingImageUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingCreationViewModel_MembersInjector implements MembersInjector<SavingCreationViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private final Provider<UpdateSavingImageUseCase> updateSavingImageUseCaseProvider;

  private final Provider<CreateSavingConfigurationUseCase> createSavingConfigurationUseCaseProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  /**
   * Private; instances come only from create, which hands them out typed as the MembersInjector
   * interface.
   */
  private SavingCreationViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<UpdateSavingImageUseCase> updateSavingImageUseCaseProvider,
      Provider<CreateSavingConfigurationUseCase> createSavingConfigurationUseCaseProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
    this.updateSavingImageUseCaseProvider = updateSavingImageUseCaseProvider;
    this.createSavingConfigurationUseCaseProvider = createSavingConfigurationUseCaseProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SavingCreationViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<UpdateSavingImageUseCase> updateSavingImageUseCaseProvider,
      Provider<CreateSavingConfigurationUseCase> createSavingConfigurationUseCaseProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    // Stores the providers without calling them; nothing is fetched until injectMembers runs.
    return new SavingCreationViewModel_MembersInjector(sessionVariablesProvider, getWalletsUseCaseProvider, createSavingUseCaseProvider, updateSavingImageUseCaseProvider, createSavingConfigurationUseCaseProvider, investRepositoryProvider, analyticsProvider);
  }

  /**
   * Calling this again on the same instance fetches fresh values from every provider and
   * overwrites all seven fields. Whether the same objects come back depends on how each provider
   * is scoped.
   */
  @Override
  public void injectMembers(SavingCreationViewModel instance) {
    // The order matches the factory's get, so both paths set fields in the same sequence. If a
    // provider throws, the fields after it keep their earlier values.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
    injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    injectUpdateSavingImageUseCase(instance, updateSavingImageUseCaseProvider.get());
    injectCreateSavingConfigurationUseCase(instance, createSavingConfigurationUseCaseProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument is stored as is, replacing any earlier
   * value.
   */
  public static void injectSessionVariables(SavingCreationViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectGetWalletsUseCase(SavingCreationViewModel instance,
      GetWalletsUseCase getWalletsUseCase) {
    instance.getWalletsUseCase = getWalletsUseCase;
  }

  public static void injectCreateSavingUseCase(SavingCreationViewModel instance,
      CreateSavingUseCase createSavingUseCase) {
    instance.createSavingUseCase = createSavingUseCase;
  }

  public static void injectUpdateSavingImageUseCase(SavingCreationViewModel instance,
      UpdateSavingImageUseCase updateSavingImageUseCase) {
    instance.updateSavingImageUseCase = updateSavingImageUseCase;
  }

  /**
   * Static and independent of any injector state, which is what lets the factory call it without
   * building an injector.
   */
  public static void injectCreateSavingConfigurationUseCase(SavingCreationViewModel instance,
      CreateSavingConfigurationUseCase createSavingConfigurationUseCase) {
    instance.createSavingConfigurationUseCase = createSavingConfigurationUseCase;
  }

  public static void injectInvestRepository(SavingCreationViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  /**
   * Set last in both injection paths, so it is the only field still unset if any earlier provider
   * throws.
   */
  public static void injectAnalytics(SavingCreationViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }
}
