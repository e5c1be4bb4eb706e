/*
 * Builds EditSatistagViewModel instances in two steps: the constructor takes the application
 * component, error handler and saved state, then six collaborators (satistag, active, config and
 * profile repositories, session variables and settings analytics) are set on fields through
 * EditSatistagViewModel_MembersInjector's static methods. The factory keeps one provider per
 * value, and each get asks all nine providers once, constructor arguments first. create is the
 * only way to build the factory. newInstance performs only the constructor step, leaving the six
 * fields for a caller to fill.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditSatistagViewModel_Factory implements Factory<EditSatistagViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This provider and the five after it feed field assignments, not the constructor; their order
   * here matches the injection calls in get.
   */
  private final Provider<SatistagRepository> satistagRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  /**
   * Private, so the factory is built only through create; the three constructor providers come
   * first, then the six field providers.
   */
  private EditSatistagViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.satistagRepositoryProvider = satistagRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditSatistagViewModel get() {
    // The constructor runs before any of the six fields is assigned, so EditSatistagViewModel
    // constructor and init code cannot rely on the repositories, session variables or analytics
    // being set.
    EditSatistagViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each provider is asked just before its field is written; if one throws, the fields already
    // set stay set on an instance that is then discarded, since it is never returned.
    EditSatistagViewModel_MembersInjector.injectSatistagRepository(instance, satistagRepositoryProvider.get());
    EditSatistagViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    EditSatistagViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    EditSatistagViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    EditSatistagViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    EditSatistagViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The instance is returned only after all six assignments, so callers of get always receive it
    // fully populated.
    return instance;
  }

  public static EditSatistagViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new EditSatistagViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, satistagRepositoryProvider, activeRepositoryProvider, configRepositoryProvider, profileRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Constructor step only; an instance made here has none of the six injected fields set until a
   * members injector or the static inject methods fill them.
   */
  public static EditSatistagViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new EditSatistagViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
