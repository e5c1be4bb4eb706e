/*
 * Fills ten fields of an already constructed DhViewModel for Dagger field injection. The fields
 * range from the DhRepository and the auth and config repositories to a WorkManager, a
 * GetConfigurationUseCase, a ProfileFlow and a preferences source. create stores one provider per
 * field. injectMembers resolves each provider once per call in a fixed order and hands each value
 * to a matching static setter. The setters only assign the field, so they can also be used
 * directly with values built elsewhere.
 */
package com.ralvivel.consumer.login.presentation.dh;

import androidx.work.WorkManager;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.login.domain.usecase.GetConfigurationUseCase;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.auth.api.AuthRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhViewModel_MembersInjector implements MembersInjector<DhViewModel> {
  /**
   * Supplies the repository field; every other provider likewise matches the field whose name is
   * its own minus the Provider suffix.
   */
  private final Provider<DhRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so instances come only from create, which passes its ten providers through in the
   * same order.
   */
  private DhViewModel_MembersInjector(Provider<DhRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.workManagerProvider = workManagerProvider;
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The declared return type exposes only injectMembers, but the static setters stay reachable
   * through the class name.
   */
  public static MembersInjector<DhViewModel> create(Provider<DhRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new DhViewModel_MembersInjector(repositoryProvider, activeRepositoryProvider, authRepositoryProvider, configRepositoryProvider, activeLocalDataSourceProvider, sessionVariablesProvider, workManagerProvider, getConfigurationUseCaseProvider, profileFlowProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DhViewModel instance) {
    // Each get call happens here, once per injectMembers call, so a provider that yields new
    // objects gives each view model its own. Fields are set in declaration order, repository first
    // and preferences last.
    injectRepository(instance, repositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    // If a provider throws here, fields assigned on earlier lines keep their values and later ones
    // stay untouched.
    injectWorkManager(instance, workManagerProvider.get());
    injectGetConfigurationUseCase(instance, getConfigurationUseCaseProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigning the field directly means DhViewModel must keep repository non-private and visible to
   * this package, and the same holds for every field set below.
   */
  public static void injectRepository(DhViewModel instance, DhRepository repository) {
    instance.repository = repository;
  }

  public static void injectActiveRepository(DhViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAuthRepository(DhViewModel instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectConfigRepository(DhViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectActiveLocalDataSource(DhViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectSessionVariables(DhViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectWorkManager(DhViewModel instance, WorkManager workManager) {
    // Nothing here rejects null, so whatever the provider or caller passes is stored as given;
    // this applies to every setter in this class.
    instance.workManager = workManager;
  }

  public static void injectGetConfigurationUseCase(DhViewModel instance,
      GetConfigurationUseCase getConfigurationUseCase) {
    // Whether this use case is shared with other objects depends only on how its provider is
    // scoped, not on anything in this class.
    instance.getConfigurationUseCase = getConfigurationUseCase;
  }

  public static void injectProfileFlow(DhViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  /**
   * injectMembers calls this last, so once it returns all ten fields are set on that instance.
   */
  public static void injectPreferences(DhViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
