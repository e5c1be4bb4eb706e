/*
 * Builds a SelfDeclarationViewModel in two phases: a constructor call with three values, then five
 * dependencies assigned into its fields. One provider is kept per dependency, and each get() asks
 * all eight once and returns a new view model. Construction goes through newInstance, and the
 * field writes go through the static setters of SelfDeclarationViewModel_MembersInjector, which
 * that injector also uses when filling objects made elsewhere. New factories come only from
 * create, since the constructor is private.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.selfdeclaration;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.MergeFileUrisIntoPdfUseCase;
import com.ralvivel.consumer.flexben.domain.ValidateFlexbenDocumentUseCase;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Factory lets graph code hold this as a provider of the view model; nothing here
 * changes after construction.
 */
public final class SelfDeclarationViewModel_Factory implements Factory<SelfDeclarationViewModel> {
  /**
   * The first three providers feed the constructor; the remaining five feed field setters once the
   * object exists.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback handed to the constructor, a function from
   * BaseViewModel.ExceptionData to Kotlin's Unit, called only for its effect.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider;

  private final Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Only records the providers; nothing is resolved until get() is called.
   */
  private SelfDeclarationViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.validateFlexbenDocumentUseCaseProvider = validateFlexbenDocumentUseCaseProvider;
    this.mergeFileUrisIntoPdfUseCaseProvider = mergeFileUrisIntoPdfUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelfDeclarationViewModel get() {
    // The constructor sees only these three values; repository, session variables, both use cases
    // and analytics are assigned after it returns, so constructor code cannot depend on them.
    SelfDeclarationViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Injection order here is repository first, analytics last, matching
    // SelfDeclarationViewModel_MembersInjector.injectMembers.
    SelfDeclarationViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    SelfDeclarationViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SelfDeclarationViewModel_MembersInjector.injectValidateFlexbenDocumentUseCase(instance, validateFlexbenDocumentUseCaseProvider.get());
    // A throwing provider at any step ends get() with that exception, and the half-filled instance
    // is discarded.
    SelfDeclarationViewModel_MembersInjector.injectMergeFileUrisIntoPdfUseCase(instance, mergeFileUrisIntoPdfUseCaseProvider.get());
    SelfDeclarationViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Reached only once all five fields hold values from their providers.
    return instance;
  }

  /**
   * Hands the eight providers to the constructor unchanged and in the same order.
   */
  public static SelfDeclarationViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ValidateFlexbenDocumentUseCase> validateFlexbenDocumentUseCaseProvider,
      Provider<MergeFileUrisIntoPdfUseCase> mergeFileUrisIntoPdfUseCaseProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new SelfDeclarationViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, validateFlexbenDocumentUseCaseProvider, mergeFileUrisIntoPdfUseCaseProvider, analyticsProvider);
  }

  /**
   * Runs the constructor phase only; an object made here alone has its five injected fields unset
   * until SelfDeclarationViewModel_MembersInjector is applied to it.
   */
  public static SelfDeclarationViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SelfDeclarationViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
