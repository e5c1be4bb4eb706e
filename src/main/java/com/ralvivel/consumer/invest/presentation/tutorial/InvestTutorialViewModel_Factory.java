/*
 * Builds InvestTutorialViewModel instances for Dagger in two steps: three dependencies go to the
 * constructor, then three more are written into fields through the static setters of
 * InvestTutorialViewModel_MembersInjector. Each get() call reads all six providers again, so
 * whether dependencies are shared between view models depends only on how those providers are
 * bound. Construction always comes before field injection, so the injected fields cannot be used
 * inside the constructor.
 */
package com.ralvivel.consumer.invest.presentation.tutorial;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.domain.usecase.GetDocumentTemplatesUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvestTutorialViewModel_Factory implements Factory<InvestTutorialViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The handler takes ExceptionData and returns Unit; the wildcard lets a handler written for a
   * supertype of ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Private so that instances come only from create.
   */
  private InvestTutorialViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDocumentTemplatesUseCaseProvider = getDocumentTemplatesUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public InvestTutorialViewModel get() {
    // At this point getDocumentTemplatesUseCase, analytics and activeRepository have not been
    // assigned by this code; only the three constructor arguments are in place.
    InvestTutorialViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The three field writes follow construction and happen in this order, each with a value just
    // taken from its provider.
    InvestTutorialViewModel_MembersInjector.injectGetDocumentTemplatesUseCase(instance, getDocumentTemplatesUseCaseProvider.get());
    InvestTutorialViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    InvestTutorialViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public static InvestTutorialViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDocumentTemplatesUseCase> getDocumentTemplatesUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new InvestTutorialViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, getDocumentTemplatesUseCaseProvider, analyticsProvider, activeRepositoryProvider);
  }

  /**
   * Calls only the constructor; a caller using this directly must assign the three fields itself,
   * for example through the members injector.
   */
  public static InvestTutorialViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new InvestTutorialViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
