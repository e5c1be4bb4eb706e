/*
 * Builds CreateFundViewModel objects. The application component, error handler and saved state go
 * to the constructor. Session variables, fund analytics and the upload-image, create and update
 * use cases are then written into fields through CreateFundViewModel_MembersInjector. Each get()
 * call reads each of the eight providers exactly once, in declaration order, and returns a fresh
 * view model wired with whatever those providers return at that moment. Nothing set by field
 * injection is available while the constructor runs.
 */
package com.ralvivel.consumer.fundraising.creation;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.CreateFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.UpdateFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.UploadFundImageUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateFundViewModel_Factory implements Factory<CreateFundViewModel> {
  /**
   * The first three providers supply constructor arguments. The other five are read only after the
   * instance exists, to fill its fields.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private final Provider<UploadFundImageUseCase> uploadFundImageUseCaseProvider;

  private final Provider<CreateFundUseCase> createFundUseCaseProvider;

  private final Provider<UpdateFundUseCase> updateFundUseCaseProvider;

  /**
   * The constructor is private, so create is the only way in from outside. The providers are
   * stored unread and unchecked.
   */
  private CreateFundViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FundAnalytics> analyticsProvider,
      Provider<UploadFundImageUseCase> uploadFundImageUseCaseProvider,
      Provider<CreateFundUseCase> createFundUseCaseProvider,
      Provider<UpdateFundUseCase> updateFundUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.uploadFundImageUseCaseProvider = uploadFundImageUseCaseProvider;
    this.createFundUseCaseProvider = createFundUseCaseProvider;
    this.updateFundUseCaseProvider = updateFundUseCaseProvider;
  }

  @Override
  public CreateFundViewModel get() {
    // The instance must exist before the helpers below can write to it, so construction always
    // comes first. The three constructor providers are evaluated left to right.
    CreateFundViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These five calls follow the same order as injectMembers in the injector but use the values
    // pulled here. If either list changes without the other, the two ways of filling a view model
    // drift apart.
    CreateFundViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    CreateFundViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    CreateFundViewModel_MembersInjector.injectUploadFundImageUseCase(instance, uploadFundImageUseCaseProvider.get());
    CreateFundViewModel_MembersInjector.injectCreateFundUseCase(instance, createFundUseCaseProvider.get());
    CreateFundViewModel_MembersInjector.injectUpdateFundUseCase(instance, updateFundUseCaseProvider.get());
    return instance;
  }

  /**
   * Only wraps the eight providers. No provider is read until get() is called on the result.
   */
  public static CreateFundViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FundAnalytics> analyticsProvider,
      Provider<UploadFundImageUseCase> uploadFundImageUseCaseProvider,
      Provider<CreateFundUseCase> createFundUseCaseProvider,
      Provider<UpdateFundUseCase> updateFundUseCaseProvider) {
    return new CreateFundViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, analyticsProvider, uploadFundImageUseCaseProvider, createFundUseCaseProvider, updateFundUseCaseProvider);
  }

  /**
   * Runs only the constructor. Session variables, analytics and the three use cases stay unset
   * until the inject helpers are called on the returned instance.
   */
  public static CreateFundViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new CreateFundViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
