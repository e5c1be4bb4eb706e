/*
 * Builds OldStoreSearchViewModel instances for Dagger in two stages. get first constructs the view
 * model through newInstance, passing the application component, the activity error handler and the
 * saved-state handle. It then writes seven more dependencies into the view model's fields through
 * OldStoreSearchViewModel_MembersInjector's static setters. Each call to get creates a new view
 * model, and the factory keeps nothing but its ten providers.
 */
package com.ralvivel.consumer.stores.search.old;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.consumer.stores.domain.StoreRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.utils.GeocoderUtils;
import com.ralvivel.shared.stores.impl.StoresDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OldStoreSearchViewModel_Factory implements Factory<OldStoreSearchViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * From Java, the Kotlin handler is a Function1 from ExceptionData to Unit. The wildcard also
   * admits a handler whose parameter is any supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<StoresDao> storesDaoProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<StoreAnalytics> analyticsProvider;

  private final Provider<GeocoderUtils> geocoderUtilsProvider;

  private final Provider<String> currentCountryProvider;

  /**
   * Only create calls this constructor. The providers are stored unchecked, and nothing is fetched
   * from them until get runs.
   */
  private OldStoreSearchViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<StoreRepository> repositoryProvider, Provider<StoresDao> storesDaoProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<StoreAnalytics> analyticsProvider, Provider<GeocoderUtils> geocoderUtilsProvider,
      Provider<String> currentCountryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.storesDaoProvider = storesDaoProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.geocoderUtilsProvider = geocoderUtilsProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public OldStoreSearchViewModel get() {
    // The three constructor arguments are fetched first. The field dependencies are written only
    // after the constructor returns, so code running inside the constructor sees those fields
    // before this factory has set them.
    OldStoreSearchViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field setters run in a fixed sequence. If a provider throws, the partly filled view model is
    // not returned, because the exception leaves get before the return.
    OldStoreSearchViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    OldStoreSearchViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    OldStoreSearchViewModel_MembersInjector.injectStoresDao(instance, storesDaoProvider.get());
    OldStoreSearchViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    OldStoreSearchViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    OldStoreSearchViewModel_MembersInjector.injectGeocoderUtils(instance, geocoderUtilsProvider.get());
    // The country string comes from whichever String binding the provider was created for.
    OldStoreSearchViewModel_MembersInjector.injectCurrentCountry(instance, currentCountryProvider.get());
    return instance;
  }

  /**
   * Returns a new factory over the given providers, passed in constructor order.
   */
  public static OldStoreSearchViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<StoreRepository> repositoryProvider, Provider<StoresDao> storesDaoProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<StoreAnalytics> analyticsProvider, Provider<GeocoderUtils> geocoderUtilsProvider,
      Provider<String> currentCountryProvider) {
    return new OldStoreSearchViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, repositoryProvider, storesDaoProvider, sessionVariablesProvider, analyticsProvider, geocoderUtilsProvider, currentCountryProvider);
  }

  /**
   * Calls only the constructor. A view model built directly through this method therefore gets
   * none of the seven field dependencies that get fills in.
   */
  public static OldStoreSearchViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new OldStoreSearchViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
