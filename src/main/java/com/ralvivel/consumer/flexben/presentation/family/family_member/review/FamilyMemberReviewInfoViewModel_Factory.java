/*
 * Creates FamilyMemberReviewInfoViewModel objects for Dagger. Unlike the other view model
 * factories, its injected fields are the repository and a PreferencesDataSource rather than
 * analytics. get() resolves three constructor arguments, builds the object with newInstance, and
 * then sets flexbenRepository and preferences through
 * FamilyMemberReviewInfoViewModel_MembersInjector's static setters. Every call queries each
 * provider once and returns a new view model.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.review;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyMemberReviewInfoViewModel_Factory implements Factory<FamilyMemberReviewInfoViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  /**
   * Supplies the preferences field; this factory takes no analytics provider.
   */
  private final Provider<PreferencesDataSource> preferencesProvider;

  private FamilyMemberReviewInfoViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FamilyMemberReviewInfoViewModel get() {
    // The constructor runs before flexbenRepository and preferences are set, so neither is
    // available inside it.
    FamilyMemberReviewInfoViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    FamilyMemberReviewInfoViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    // Preferences are injected after the repository; since providers are asked on every get(), two
    // view models may receive different preference objects if the provider does not return a
    // shared one.
    FamilyMemberReviewInfoViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static FamilyMemberReviewInfoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    // Providers are stored as passed, without null checks; problems surface only when get() runs.
    return new FamilyMemberReviewInfoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider, preferencesProvider);
  }

  /**
   * Builds the view model from resolved values but injects no fields, so the caller must set
   * flexbenRepository and preferences afterwards.
   */
  public static FamilyMemberReviewInfoViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FamilyMemberReviewInfoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
