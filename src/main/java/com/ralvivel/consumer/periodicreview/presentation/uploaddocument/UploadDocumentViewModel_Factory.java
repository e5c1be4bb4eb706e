/*
 * Builds UploadDocumentViewModel objects for Dagger. get() calls the three-argument constructor
 * with values from the application component, error handler and SavedStateHandle providers. It
 * then sets profileRepository through
 * UploadDocumentViewModel_MembersInjector.injectProfileRepository. The providers are fixed by
 * create() and read again on every get(), which yields a new view model each time.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadDocumentViewModel_Factory implements Factory<UploadDocumentViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private UploadDocumentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UploadDocumentViewModel get() {
    UploadDocumentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The field is assigned after construction, so the UploadDocumentViewModel constructor cannot
    // use a profileRepository set by this factory.
    UploadDocumentViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to get a factory.
   */
  public static UploadDocumentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UploadDocumentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileRepositoryProvider);
  }

  /**
   * This constructs the view model without setting profileRepository, so a caller using it alone
   * must set that field itself.
   */
  public static UploadDocumentViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new UploadDocumentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
