/*
 * Builds AddIbanViewModel objects for Dagger. Constructor arguments come from three providers
 * through newInstance. After that, an ActiveRepository, the session variables and a
 * SettingsAnalytics are assigned to fields via AddIbanViewModel_MembersInjector's static setters.
 * Each call to get resolves all six providers anew, and the constructor runs before any of the
 * three fields are set, so constructor code cannot see those injected values.
 */
package com.ralvivel.consumer.settings.iban.add;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddIbanViewModel_Factory implements Factory<AddIbanViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the ActiveRepository stored in the view model's field named repository;
   * injectRepository is what links the two.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  /**
   * Private, so instances are made only through create, which keeps this parameter order.
   */
  private AddIbanViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddIbanViewModel get() {
    // Resolving the constructor arguments first means a provider failure here stops get before any
    // field is written.
    AddIbanViewModel instance = newInstance(
        applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field writes follow the constructor and run in the same order as
    // AddIbanViewModel_MembersInjector.injectMembers, so both ways of building leave the same
    // state.
    AddIbanViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    AddIbanViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    AddIbanViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; none is resolved until get is called.
   */
  public static AddIbanViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new AddIbanViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Calls the constructor with ready values and sets no fields, so repository, sessionVariables
   * and analytics stay unset until injected separately.
   */
  public static AddIbanViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new AddIbanViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
