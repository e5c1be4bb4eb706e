/*
 * Builds HomeViewModel objects for Dagger in two stages. First the constructor runs with the
 * application component, an error-handling callback and a SavedStateHandle. Then four more
 * dependencies are set as fields. get runs both stages and returns the filled instance, while
 * create only stores the seven providers. The field stage calls the static setters of
 * HomeViewModel_MembersInjector directly, so no injector object is created.
 */
package com.ralvivel.consumer.fundraising.home;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.fundraising.FundAnalytics;
import com.ralvivel.consumer.fundraising.usecase.ArchiveFundUseCase;
import com.ralvivel.consumer.fundraising.usecase.GetFundsUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A Kotlin one-argument function as seen from Java: it takes a BaseViewModel.ExceptionData and
   * returns Unit. The wildcard also accepts a handler declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<GetFundsUseCase> getFundsUseCaseProvider;

  private final Provider<ArchiveFundUseCase> archiveFundUseCaseProvider;

  private final Provider<FundAnalytics> analyticsProvider;

  private HomeViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<GetFundsUseCase> getFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.getFundsUseCaseProvider = getFundsUseCaseProvider;
    this.archiveFundUseCaseProvider = archiveFundUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call builds a new HomeViewModel and caches nothing. A caller that needs one shared
   * instance must keep the result itself.
   */
  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // These four fields are set only after the constructor has returned. The constructor, and
    // anything it calls, must not rely on them, because they are still unset at that point.
    HomeViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    HomeViewModel_MembersInjector.injectGetFundsUseCase(instance, getFundsUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectArchiveFundUseCase(instance, archiveFundUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Captures the providers without calling any of them, so no view model or dependency exists
   * until get is called.
   */
  public static HomeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<GetFundsUseCase> getFundsUseCaseProvider,
      Provider<ArchiveFundUseCase> archiveFundUseCaseProvider,
      Provider<FundAnalytics> analyticsProvider) {
    return new HomeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, getFundsUseCaseProvider, archiveFundUseCaseProvider, analyticsProvider);
  }

  /**
   * Runs only the constructor. An object made this way alone has none of the four injected fields
   * set.
   */
  public static HomeViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new HomeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
