/*
 * Builds PrivacySettingsViewModel objects for Dagger from five Providers held as fields. Each
 * get() call asks every Provider for one value. Three of these values go to the constructor
 * through newInstance. The two use cases are then set on the new object through the static setters
 * of PrivacySettingsViewModel_MembersInjector, so the constructor always runs before those fields
 * are filled. Because the constructor is private, create is the only way to obtain a factory.
 */
package com.ralvivel.consumer.fundraising.privacy;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a Kotlin function from BaseViewModel.ExceptionData to Unit. The wildcard also admits
   * a handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider;

  private final Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider;

  private PrivacySettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getGroupCollectionUseCaseProvider = getGroupCollectionUseCaseProvider;
    this.contributorUpdatePrivacyUseCaseProvider = contributorUpdatePrivacyUseCaseProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // Each get() call builds a new view model. Whether its arguments are shared between view
    // models depends only on how the Providers given to create are scoped.
    PrivacySettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The use cases are set only after construction, so nothing the view model's constructor runs
    // can use them yet; both setters must run before the instance is returned.
    PrivacySettingsViewModel_MembersInjector.injectGetGroupCollectionUseCase(instance, getGroupCollectionUseCaseProvider.get());
    PrivacySettingsViewModel_MembersInjector.injectContributorUpdatePrivacyUseCase(instance, contributorUpdatePrivacyUseCaseProvider.get());
    return instance;
  }

  /**
   * Stores the Providers without calling them; no dependency is resolved until get() runs.
   */
  public static PrivacySettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetGroupCollectionUseCase> getGroupCollectionUseCaseProvider,
      Provider<ContributorUpdatePrivacyUseCase> contributorUpdatePrivacyUseCaseProvider) {
    return new PrivacySettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, getGroupCollectionUseCaseProvider, contributorUpdatePrivacyUseCaseProvider);
  }

  /**
   * Builds the view model without its two use cases, so a caller using this directly must set them
   * itself, for example through the members injector.
   */
  public static PrivacySettingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PrivacySettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
