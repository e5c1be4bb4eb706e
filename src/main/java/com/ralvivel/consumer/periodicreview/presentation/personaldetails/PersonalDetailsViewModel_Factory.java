/*
 * Builds PersonalDetailsViewModel objects for Dagger. get() constructs a new view model from the
 * application component, the activity error handler and the SavedStateHandle. It then sets
 * profileRepository and activeRepository through the static setters of
 * PersonalDetailsViewModel_MembersInjector. The five providers are stored once by create() and
 * read again on every get().
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalDetailsViewModel_Factory implements Factory<PersonalDetailsViewModel> {
  /**
   * Three constructor providers come first, followed by two field providers that are used after
   * construction.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private PersonalDetailsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public PersonalDetailsViewModel get() {
    // Each get() returns a distinct view model, because newInstance always calls the constructor.
    PersonalDetailsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Both repositories are assigned only after the constructor returns, so constructor code
    // cannot rely on this factory having set them.
    PersonalDetailsViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    PersonalDetailsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  /**
   * Arguments are passed to the private constructor by position, so their order must stay aligned
   * with its parameters.
   */
  public static PersonalDetailsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new PersonalDetailsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileRepositoryProvider, activeRepositoryProvider);
  }

  /**
   * This skips both repository fields, so a caller using it alone must inject them, for example
   * with PersonalDetailsViewModel_MembersInjector.
   */
  public static PersonalDetailsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PersonalDetailsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
