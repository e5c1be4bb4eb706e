/*
 * Builds VerifyIbanViewModel objects for Dagger. The constructor takes the application component,
 * the activity error handler and the SavedStateHandle. Profile data and the repository are then
 * assigned to fields through VerifyIbanViewModel_MembersInjector's static setters. Providers are
 * stored rather than values, and every get() call queries all five again.
 */
package com.ralvivel.consumer.settings.edit.verify.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerifyIbanViewModel_Factory implements Factory<VerifyIbanViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A Kotlin Function1 from ExceptionData to Unit; '? super' lets a handler declared for a
   * supertype of ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private VerifyIbanViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileDataProvider = profileDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyIbanViewModel get() {
    // Constructor arguments are resolved and the view model is built first, so profileData and
    // repository are still unassigned while its constructor runs.
    VerifyIbanViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Profile data is injected before the repository, and neither setter checks for null.
    VerifyIbanViewModel_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    VerifyIbanViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static VerifyIbanViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileData> profileDataProvider, Provider<ActiveRepository> repositoryProvider) {
    return new VerifyIbanViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileDataProvider, repositoryProvider);
  }

  /**
   * Uses the constructor arguments only; profileData and repository remain unassigned unless the
   * setters are called afterwards.
   */
  public static VerifyIbanViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new VerifyIbanViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
