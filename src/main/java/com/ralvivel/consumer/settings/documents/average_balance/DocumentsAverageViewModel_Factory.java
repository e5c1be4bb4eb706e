/*
 * Builds DocumentsAverageViewModel instances. get() constructs the view model from the application
 * component, the activity error handler and the SavedStateHandle. It then fills the
 * settingsRepository and sessionVariables fields through the static helpers of
 * DocumentsAverageViewModel_MembersInjector. Five providers are held, and each one is queried on
 * every get() call, so each call returns a new view model.
 */
package com.ralvivel.consumer.settings.documents.average_balance;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentsAverageViewModel_Factory implements Factory<DocumentsAverageViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private DocumentsAverageViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public DocumentsAverageViewModel get() {
    // Only the first three dependencies are constructor arguments; the repository and session
    // variables are field-injected afterwards, so this factory has not yet set them while the
    // constructor runs.
    DocumentsAverageViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The settings repository is injected before the session variables, the same order
    // injectMembers uses; neither setter reads the other field.
    DocumentsAverageViewModel_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    DocumentsAverageViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; the argument order
   * must match its five providers.
   */
  public static DocumentsAverageViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsAverageViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, settingsRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Plain construction without field injection; a view model built here keeps settingsRepository
   * and sessionVariables unset until injectSettingsRepository and injectSessionVariables are
   * called.
   */
  public static DocumentsAverageViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new DocumentsAverageViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
