/*
 * Builds EditDocumentsViewModel objects for Dagger in two stages. The first stage constructs the
 * object from the application component, the activity error handler and the SavedStateHandle. The
 * second stage sets three fields: the active repository, the session variables and the profile
 * flow. Those fields are set through the static setters on EditDocumentsViewModel_MembersInjector,
 * so the factory holds its own three providers for them. Each get() call queries all six providers
 * once.
 */
package com.ralvivel.consumer.settings.edit.documents;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditDocumentsViewModel_Factory implements Factory<EditDocumentsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The contravariant wildcard accepts any Kotlin function whose parameter is ExceptionData or one
   * of its supertypes and that returns Unit.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies an ActiveRepository, which is stored in the view model's field named repository.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private EditDocumentsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  @Override
  public EditDocumentsViewModel get() {
    // The view model is fully constructed before any of the three injected fields are assigned, so
    // its constructor cannot depend on them.
    EditDocumentsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The fields are set in the order repository, session variables, profile flow. These are the
    // same setters injectMembers uses, so both paths leave the fields in the same state.
    EditDocumentsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    EditDocumentsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    EditDocumentsViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    return instance;
  }

  /**
   * The private constructor makes this the only way to get a factory. The six providers are
   * positional and mirror the constructor.
   */
  public static EditDocumentsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    return new EditDocumentsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, profileFlowProvider);
  }

  /**
   * Constructs the view model without the field-injection step. Callers using it directly must set
   * repository, sessionVariables and profileFlow themselves.
   */
  public static EditDocumentsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new EditDocumentsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
