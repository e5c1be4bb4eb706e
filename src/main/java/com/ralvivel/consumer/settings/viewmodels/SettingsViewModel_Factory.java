/*
 * Builds a SettingsViewModel from 21 providers: three feed the constructor through newInstance,
 * and the other 18 are written into fields afterwards through the static inject methods of
 * SettingsViewModel_MembersInjector. The private constructor stores the providers once, and each
 * get() call reads them again, so every new view model gets whatever instances the providers
 * return at that moment. Field injection runs in a fixed order after construction, which means the
 * view model's constructor cannot rely on any of those 18 dependencies.
 */
package com.ralvivel.consumer.settings.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.customer.usecase.LogoutUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Together with the error handler and the SavedStateHandle, this is one of only three
   * constructor inputs; every other provider is used for field injection.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A callback from ExceptionData to Unit; the ? super bound lets a handler declared for any
   * supertype of ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  /**
   * Asked again on each get() call, so separate view models can receive separate handles if the
   * provider returns them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * From here down, each provider matches one inject call in get(), in the same order as these
   * field declarations.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider;

  private final Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider;

  private final Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider;

  private final Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PersonalIbanRepository> personalIbanRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider;

  /**
   * The last of the field-injection providers; the final inject call in get() writes its value.
   */
  private final Provider<Settings> settingsProvider;

  /**
   * Private, so instances come only from create; it stores the 21 providers and calls none of
   * them, so no dependency is built until get() runs.
   */
  private SettingsViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider, Provider<Junction> junctionProvider,
      Provider<SettingsAnalytics> analyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider,
      Provider<Settings> settingsProvider) {
    // Only stores references; a null provider is not caught here and fails later in get() with a
    // NullPointerException when it is dereferenced.
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.botpressNotificationsObserverProvider = botpressNotificationsObserverProvider;
    this.ralvivelPlusRepositoryProvider = ralvivelPlusRepositoryProvider;
    this.isRalvivelPlusUserUseCaseProvider = isRalvivelPlusUserUseCaseProvider;
    this.isRalvivelPlusEnabledUseCaseProvider = isRalvivelPlusEnabledUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.personalIbanRepositoryProvider = personalIbanRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.junctionProvider = junctionProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contentCardsLifecycleObserverProvider = contentCardsLifecycleObserverProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.uploadProfilePictureUseCaseProvider = uploadProfilePictureUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Construction comes first with only three arguments; the 18 injected fields receive their
    // values only in the lines below, after the constructor has returned.
    SettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each line fetches one dependency and writes it into the instance. If a provider's get()
    // throws, the exception leaves get(), the remaining fields stay unset, and the half-filled
    // view model is never returned.
    SettingsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SettingsViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, botpressNotificationsObserverProvider.get());
    SettingsViewModel_MembersInjector.injectRalvivelPlusRepository(instance, ralvivelPlusRepositoryProvider.get());
    SettingsViewModel_MembersInjector.injectIsRalvivelPlusUserUseCase(instance, isRalvivelPlusUserUseCaseProvider.get());
    SettingsViewModel_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, isRalvivelPlusEnabledUseCaseProvider.get());
    SettingsViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    SettingsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    SettingsViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    SettingsViewModel_MembersInjector.injectPersonalIbanRepository(instance, personalIbanRepositoryProvider.get());
    // No step reads a field set by an earlier step, so this order only decides when each provider
    // is called.
    SettingsViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    SettingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SettingsViewModel_MembersInjector.injectJunction(instance, junctionProvider.get());
    SettingsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SettingsViewModel_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    SettingsViewModel_MembersInjector.injectContentCardsLifecycleObserver(instance, contentCardsLifecycleObserverProvider.get());
    SettingsViewModel_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    SettingsViewModel_MembersInjector.injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCaseProvider.get());
    // The last field written; once this line returns, all 18 injected fields hold provider values.
    SettingsViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    // The factory keeps no reference to the result, and newInstance creates a new
    // SettingsViewModel on every get() call.
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor; each parameter has a distinct
   * Provider type, so a call with misordered arguments fails to compile.
   */
  public static SettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider, Provider<Junction> junctionProvider,
      Provider<SettingsAnalytics> analyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider,
      Provider<Settings> settingsProvider) {
    // Forwards all 21 providers by position to the private constructor without reading any of
    // them.
    return new SettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, botpressNotificationsObserverProvider, ralvivelPlusRepositoryProvider, isRalvivelPlusUserUseCaseProvider, isRalvivelPlusEnabledUseCaseProvider, configRepositoryProvider, activeRepositoryProvider, profileRepositoryProvider, personalIbanRepositoryProvider, logoutUseCaseProvider, preferencesProvider, junctionProvider, analyticsProvider, settingsRepositoryProvider, contentCardsLifecycleObserverProvider, authRepositoryProvider, uploadProfilePictureUseCaseProvider, settingsProvider);
  }

  /**
   * Takes plain values instead of providers, so callers can construct a SettingsViewModel outside
   * this factory; such an instance has none of the 18 fields set until the inject methods of
   * SettingsViewModel_MembersInjector are called on it.
   */
  public static SettingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new SettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
