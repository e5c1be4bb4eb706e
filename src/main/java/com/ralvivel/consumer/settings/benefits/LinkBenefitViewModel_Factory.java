/*
 * Builds LinkBenefitViewModel objects. get() reads an application component, an error handler and
 * a SavedStateHandle from their providers and constructs the view model through newInstance. It
 * then sets two fields, an ActiveRepository and a FlexbenRepository, through
 * LinkBenefitViewModel_MembersInjector. create() fixes the five providers for the life of the
 * factory, and every get() call reads all five again and returns a new view model. Both
 * repositories are assigned only after the constructor returns, so neither is set while it runs.
 */
package com.ralvivel.consumer.settings.benefits;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkBenefitViewModel_Factory implements Factory<LinkBenefitViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the ActiveRepository that ends up in the view model's repository field.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  /**
   * Private, so instances come only from create(); it only stores the five providers.
   */
  private LinkBenefitViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
  }

  @Override
  public LinkBenefitViewModel get() {
    // The three constructor values are fetched on every call, so sharing between view models
    // depends on the bindings behind the providers.
    LinkBenefitViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Fields are set in the same order as injectMembers: ActiveRepository first, then
    // FlexbenRepository. If the second provider throws, the view model, which has only its first
    // field set, is never returned.
    LinkBenefitViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    LinkBenefitViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    return instance;
  }

  public static LinkBenefitViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    return new LinkBenefitViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, flexbenRepositoryProvider);
  }

  /**
   * newInstance sets neither repository, so a caller that uses it directly must also call both
   * injector setters.
   */
  public static LinkBenefitViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new LinkBenefitViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
