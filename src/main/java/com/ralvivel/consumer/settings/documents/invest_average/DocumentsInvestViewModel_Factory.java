/*
 * Builds DocumentsInvestViewModel objects for Dagger in two stages. The first stage constructs the
 * object from the application component, the activity error handler and the SavedStateHandle. The
 * second stage sets the settings repository and session variables fields. Field injection goes
 * through the static setters on DocumentsInvestViewModel_MembersInjector, so the factory keeps its
 * own providers for those two fields. Each get() call queries all five providers once, and whether
 * the values are shared between calls depends on the providers.
 */
package com.ralvivel.consumer.settings.documents.invest_average;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DocumentsInvestViewModel_Factory implements Factory<DocumentsInvestViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The contravariant wildcard accepts any Kotlin function whose parameter is ExceptionData or one
   * of its supertypes and that returns Unit.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private DocumentsInvestViewModel_Factory(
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
  public DocumentsInvestViewModel get() {
    // The view model exists before its two injected fields are assigned, so its constructor cannot
    // rely on settingsRepository or sessionVariables being set yet.
    DocumentsInvestViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Reuses the members injector's static setters instead of an injector instance. The repository
    // is set first and the session variables second.
    DocumentsInvestViewModel_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    DocumentsInvestViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to get a factory. The arguments are
   * positional and mirror the constructor.
   */
  public static DocumentsInvestViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new DocumentsInvestViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, settingsRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Constructs the view model without field injection. A caller that uses this directly must set
   * settingsRepository and sessionVariables itself, for example through
   * DocumentsInvestViewModel_MembersInjector.
   */
  public static DocumentsInvestViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new DocumentsInvestViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
