/*
 * Builds PersonalIbanDetailViewModel objects for Dagger. get() constructs the view model through
 * newInstance from the application component, the error callback and the SavedStateHandle. It then
 * sets personalIbanRepository and analytics through PersonalIbanDetailViewModel_MembersInjector.
 * The providers are held from create() onward and each get() asks all five again. Repeated calls
 * therefore produce separate view models, whose dependencies are shared only if the providers
 * share them.
 */
package com.ralvivel.consumer.settings.personal_iban;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PersonalIbanDetailViewModel_Factory implements Factory<PersonalIbanDetailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  // Gives the Kotlin (ExceptionData) -> Unit error callback that the constructor receives.
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PersonalIbanRepository> personalIbanRepositoryProvider;

  // Provides the SettingsAnalytics that ends up in the view model's analytics field.
  private final Provider<SettingsAnalytics> analyticsProvider;

  private PersonalIbanDetailViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.personalIbanRepositoryProvider = personalIbanRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PersonalIbanDetailViewModel get() {
    // Constructor arguments come first; the repository and analytics fields are assigned after the
    // constructor has returned, so the constructor cannot rely on them.
    PersonalIbanDetailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The repository is set before analytics; if its provider throws, get() propagates the
    // exception and returns no instance.
    PersonalIbanDetailViewModel_MembersInjector.injectPersonalIbanRepository(instance, personalIbanRepositoryProvider.get());
    PersonalIbanDetailViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static PersonalIbanDetailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new PersonalIbanDetailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, personalIbanRepositoryProvider, analyticsProvider);
  }

  // Exposes the bare constructor; the result lacks personalIbanRepository and analytics until a
  // members injector or the two static setters fill them.
  public static PersonalIbanDetailViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PersonalIbanDetailViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
