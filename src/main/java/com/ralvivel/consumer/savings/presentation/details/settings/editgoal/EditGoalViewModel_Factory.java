/*
 * Builds EditGoalViewModel objects for Dagger. get() passes three dependencies to the constructor,
 * then sets the config repository field through EditGoalViewModel_MembersInjector's static setter.
 * create only stores the four providers; none is resolved until get(). Each call to get() asks
 * every provider for a value and returns a new view model.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditGoalViewModel_Factory implements Factory<EditGoalViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build the factory. Providers are
   * stored without null checks, so a null provider fails with NullPointerException only when get()
   * calls it.
   */
  private EditGoalViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public EditGoalViewModel get() {
    // The constructor has to run first. configRepository is a field, not a constructor argument,
    // so it is still unset inside EditGoalViewModel's constructor and is only assigned on the next
    // line.
    EditGoalViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    EditGoalViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    return instance;
  }

  public static EditGoalViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new EditGoalViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, configRepositoryProvider);
  }

  /**
   * This builds the view model without field injection, so a caller using it directly must set
   * configRepository itself, for example through
   * EditGoalViewModel_MembersInjector.injectConfigRepository.
   */
  public static EditGoalViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new EditGoalViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
