/*
 * Sets six fields of a PayOfflineViewModel directly, with one static setter per field. Values come
 * from providers supplied to create. injectMembers calls get() on each provider once per call, in
 * a fixed order, and passes the result to the matching setter. There are no null checks, so a null
 * returned by a provider is stored as is. Calling injectMembers again overwrites all six fields
 * with fresh provider results.
 */
package com.ralvivel.customer.auth.offline;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GenerateHOTPQrCodeUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Unlike the activity injector, it routes nothing through a base-class injector. All six values go
 * into fields on the view model itself.
 */
public final class PayOfflineViewModel_MembersInjector implements MembersInjector<PayOfflineViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Supplies an ActiveRepository for the view model's field named repository, not
   * activeRepository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<GenerateHOTPQrCodeUseCase> generateHOTPQrCodeUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private PayOfflineViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<GenerateHOTPQrCodeUseCase> generateHOTPQrCodeUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.generateHOTPQrCodeUseCaseProvider = generateHOTPQrCodeUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * The six assignments do not depend on one another, so their order only matters if a provider's
   * get() has side effects. A provider that throws leaves the earlier fields set and the later
   * ones untouched.
   */
  @Override
  public void injectMembers(PayOfflineViewModel instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectGenerateHOTPQrCodeUseCase(instance, generateHOTPQrCodeUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Only way to build this injector, since the constructor is private. The six providers are
   * stored as given and are not called until injectMembers runs.
   */
  public static MembersInjector<PayOfflineViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<GenerateHOTPQrCodeUseCase> generateHOTPQrCodeUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PayOfflineViewModel_MembersInjector(sessionVariablesProvider, profileRepositoryProvider, repositoryProvider, generateHOTPQrCodeUseCaseProvider, preferencesProvider, configRepositoryProvider);
  }

  /**
   * Each setter is a plain field assignment with no check or copy. Calling it twice keeps only the
   * second value, and it can be used on its own to set a single field.
   */
  public static void injectSessionVariables(PayOfflineViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectProfileRepository(PayOfflineViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectRepository(PayOfflineViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectGenerateHOTPQrCodeUseCase(PayOfflineViewModel instance,
      GenerateHOTPQrCodeUseCase generateHOTPQrCodeUseCase) {
    instance.generateHOTPQrCodeUseCase = generateHOTPQrCodeUseCase;
  }

  public static void injectPreferences(PayOfflineViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectConfigRepository(PayOfflineViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
