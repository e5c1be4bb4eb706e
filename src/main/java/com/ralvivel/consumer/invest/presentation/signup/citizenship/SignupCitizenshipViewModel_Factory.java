/*
 * Creates SignupCitizenshipViewModel objects by calling the three-argument constructor and then
 * writing five dependencies into its fields. The places repository, active repository, invest
 * repository, session variables and analytics are set through the static helpers of
 * SignupCitizenshipViewModel_MembersInjector. Every dependency, including the constructor
 * arguments, is drawn from its own Provider at the moment get is called. Each call therefore
 * produces a separate view model whose dependencies are as shared or as new as their providers
 * make them.
 */
package com.ralvivel.consumer.invest.presentation.signup.citizenship;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.places.PlacesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignupCitizenshipViewModel_Factory implements Factory<SignupCitizenshipViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Kotlin function type from BaseViewModel.ExceptionData to Unit. The contravariant wildcard also
   * accepts handlers declared for a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private SignupCitizenshipViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignupCitizenshipViewModel get() {
    // The object must exist before its fields can be injected. During the constructor none of the
    // five injected fields is set yet.
    SignupCitizenshipViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The fields are filled in the same order that
    // SignupCitizenshipViewModel_MembersInjector.injectMembers uses: places, active, invest,
    // session variables, then analytics. Each provider is asked once per view model.
    SignupCitizenshipViewModel_MembersInjector.injectPlacesRepository(instance, placesRepositoryProvider.get());
    SignupCitizenshipViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    SignupCitizenshipViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SignupCitizenshipViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SignupCitizenshipViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The eight providers are only stored here, so no dependency is created until get is called. The
   * constructor is private, so this is how a factory is obtained.
   */
  public static SignupCitizenshipViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    return new SignupCitizenshipViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, placesRepositoryProvider, activeRepositoryProvider, investRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Only the constructor runs here. A view model obtained this way has none of its five injected
   * fields assigned until injectMembers or the static inject methods are applied to it.
   */
  public static SignupCitizenshipViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new SignupCitizenshipViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
