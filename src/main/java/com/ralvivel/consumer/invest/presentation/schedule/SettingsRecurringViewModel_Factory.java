/*
 * Creates SettingsRecurringViewModel objects in two stages. The constructor receives the
 * application component, the activity error handler and the SavedStateHandle. Four more
 * dependencies are then written into the new object's fields through the static helpers of
 * SettingsRecurringViewModel_MembersInjector. Each dependency comes from its own Provider, kept in
 * a final field that is set once when create builds the factory. get asks every provider again on
 * each call, so whether a dependency is shared or new each time depends on the provider that was
 * passed in.
 */
package com.ralvivel.consumer.invest.presentation.schedule;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsRecurringViewModel_Factory implements Factory<SettingsRecurringViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The handler is a Kotlin function from BaseViewModel.ExceptionData to Unit. The wildcard lets a
   * handler written for any supertype of ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  private SettingsRecurringViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  @Override
  public SettingsRecurringViewModel get() {
    // Construction has to come first because field injection needs an existing object. The four
    // injected fields are not yet assigned while the constructor runs, so code run by the
    // constructor cannot rely on them.
    SettingsRecurringViewModel instance =
        newInstance(
            applicationComponentProvider.get(),
            activityErrorHandlerProvider.get(),
            savedStateHandleProvider.get());
    // The field writes run in a fixed order, investRepository first and getWalletsUseCase last.
    // Each provider's get is called exactly once per view model built.
    SettingsRecurringViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SettingsRecurringViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SettingsRecurringViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SettingsRecurringViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
    return instance;
  }

  /**
   * The provider references are only stored here and none is called, so no dependency is built
   * until get runs. The private constructor makes this the only way to obtain a factory.
   */
  public static SettingsRecurringViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new SettingsRecurringViewModel_Factory(
        applicationComponentProvider,
        activityErrorHandlerProvider,
        savedStateHandleProvider,
        investRepositoryProvider,
        analyticsProvider,
        sessionVariablesProvider,
        getWalletsUseCaseProvider);
  }

  /**
   * Only the three-argument constructor is called and no injected field is set. A view model built
   * through this method alone still has its four injected fields unassigned.
   */
  public static SettingsRecurringViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new SettingsRecurringViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
