/*
 * Writes ten fields of a ServicesViewModel, each from its own provider. create only stores the
 * providers, and nothing is fetched until injectMembers, which calls get on each provider in turn
 * and passes the result to the matching static inject method. Each static method assigns one field
 * directly, so the fields must be visible from this package and cannot be private; any of them can
 * also be called alone to set one field without a provider.
 */
package com.ralvivel.consumer.services.presentation.home;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.services.domain.BuildServicesListUseCase;
import com.ralvivel.consumer.services.domain.EnrichServicesUseCase;
import com.ralvivel.consumer.services.domain.GetServicesUseCase;
import com.ralvivel.consumer.services.domain.ToggleFavoriteUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * injectMembers works on an instance that already exists, so code run by the ServicesViewModel
 * constructor or its initializers sees these fields still unset.
 */
public final class ServicesViewModel_MembersInjector implements MembersInjector<ServicesViewModel> {
  /**
   * Providers are held instead of their values, so each injectMembers call asks for the objects
   * again; whether the same object comes back depends on how the provider is bound.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<GetServicesUseCase> getServicesUseCaseProvider;

  private final Provider<BuildServicesListUseCase> buildServicesListUseCaseProvider;

  private final Provider<EnrichServicesUseCase> enrichServicesUseCaseProvider;

  private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private final Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Private, so instances come only from create. The ten provider types all differ, so passing
   * them in the wrong order fails to compile instead of filling the wrong field.
   */
  private ServicesViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<GetServicesUseCase> getServicesUseCaseProvider,
      Provider<BuildServicesListUseCase> buildServicesListUseCaseProvider,
      Provider<EnrichServicesUseCase> enrichServicesUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.getServicesUseCaseProvider = getServicesUseCaseProvider;
    this.buildServicesListUseCaseProvider = buildServicesListUseCaseProvider;
    this.enrichServicesUseCaseProvider = enrichServicesUseCaseProvider;
    this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
    this.getCountrySelectedUseCaseProvider = getCountrySelectedUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Fields are set in the order they are declared above; if one provider's get throws, the fields
   * before it stay set and the rest stay unset.
   */
  @Override
  public void injectMembers(ServicesViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    injectGetServicesUseCase(instance, getServicesUseCaseProvider.get());
    injectBuildServicesListUseCase(instance, buildServicesListUseCaseProvider.get());
    injectEnrichServicesUseCase(instance, enrichServicesUseCaseProvider.get());
    injectToggleFavoriteUseCase(instance, toggleFavoriteUseCaseProvider.get());
    injectGetCountrySelectedUseCase(instance, getCountrySelectedUseCaseProvider.get());
    // Only after this last step are all ten fields set.
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Takes the same ten providers in the same order as the constructor and only forwards them; no
   * provider is read here.
   */
  public static MembersInjector<ServicesViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<GetServicesUseCase> getServicesUseCaseProvider,
      Provider<BuildServicesListUseCase> buildServicesListUseCaseProvider,
      Provider<EnrichServicesUseCase> enrichServicesUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<GetCountrySelectedUseCase> getCountrySelectedUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new ServicesViewModel_MembersInjector(activeRepositoryProvider, profileRepositoryProvider, preferencesProvider, getLoyaltyTopBarStateUseCaseProvider, getServicesUseCaseProvider, buildServicesListUseCaseProvider, enrichServicesUseCaseProvider, toggleFavoriteUseCaseProvider, getCountrySelectedUseCaseProvider, sessionVariablesProvider);
  }

  /**
   * The annotation names the written field as package, class and field joined by dots, and it has
   * to keep naming the field that the method below assigns.
   */
  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.activeRepository")
  public static void injectActiveRepository(ServicesViewModel instance, ActiveRepository activeRepository) {
    // A plain assignment with no check: whatever the caller passes, null included, ends up in the
    // field.
    instance.activeRepository = activeRepository;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.profileRepository")
  public static void injectProfileRepository(ServicesViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.preferences")
  public static void injectPreferences(ServicesViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.getLoyaltyTopBarStateUseCase")
  public static void injectGetLoyaltyTopBarStateUseCase(ServicesViewModel instance, GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.getServicesUseCase")
  public static void injectGetServicesUseCase(ServicesViewModel instance, GetServicesUseCase getServicesUseCase) {
    instance.getServicesUseCase = getServicesUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.buildServicesListUseCase")
  public static void injectBuildServicesListUseCase(ServicesViewModel instance, BuildServicesListUseCase buildServicesListUseCase) {
    instance.buildServicesListUseCase = buildServicesListUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.enrichServicesUseCase")
  public static void injectEnrichServicesUseCase(ServicesViewModel instance, EnrichServicesUseCase enrichServicesUseCase) {
    instance.enrichServicesUseCase = enrichServicesUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.toggleFavoriteUseCase")
  public static void injectToggleFavoriteUseCase(ServicesViewModel instance, ToggleFavoriteUseCase toggleFavoriteUseCase) {
    instance.toggleFavoriteUseCase = toggleFavoriteUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.getCountrySelectedUseCase")
  public static void injectGetCountrySelectedUseCase(ServicesViewModel instance, GetCountrySelectedUseCase getCountrySelectedUseCase) {
    instance.getCountrySelectedUseCase = getCountrySelectedUseCase;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.services.presentation.home.ServicesViewModel.sessionVariables")
  public static void injectSessionVariables(ServicesViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
