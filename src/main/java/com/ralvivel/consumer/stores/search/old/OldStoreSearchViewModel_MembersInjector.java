/*
 * Fills the seven injectable fields of an OldStoreSearchViewModel that was already constructed
 * elsewhere. create captures one provider per field, and injectMembers asks each provider for a
 * value and passes it to the matching public static setter. Callers can also use the static
 * setters directly to set a single field without holding an injector. Nothing is resolved when the
 * injector is built; values are fetched only when injectMembers runs. Whether two view models
 * share an instance therefore depends on how each provider is scoped, not on this class.
 */
package com.ralvivel.consumer.stores.search.old;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.consumer.stores.domain.StoreRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.utils.GeocoderUtils;
import com.ralvivel.shared.stores.impl.StoresDao;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

/**
 * Holds only providers, never resolved values, so one injector can serve any number of view
 * models.
 */
public final class OldStoreSearchViewModel_MembersInjector implements MembersInjector<OldStoreSearchViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<StoresDao> storesDaoProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<StoreAnalytics> analyticsProvider;

  private final Provider<GeocoderUtils> geocoderUtilsProvider;

  private final Provider<String> currentCountryProvider;

  /**
   * Private so that instances come only through create. The constructor only stores the providers
   * and calls no get.
   */
  private OldStoreSearchViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<StoreRepository> repositoryProvider, Provider<StoresDao> storesDaoProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<StoreAnalytics> analyticsProvider,
      Provider<GeocoderUtils> geocoderUtilsProvider, Provider<String> currentCountryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.storesDaoProvider = storesDaoProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.geocoderUtilsProvider = geocoderUtilsProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public void injectMembers(OldStoreSearchViewModel instance) {
    // The providers are read in field order at injection time. If one get throws, the setters
    // after it never run and the instance is left partly injected.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectStoresDao(instance, storesDaoProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGeocoderUtils(instance, geocoderUtilsProvider.get());
    // The string is assigned as returned, with no null or empty check in this class.
    injectCurrentCountry(instance, currentCountryProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers, in the same order as the constructor, into
   * a MembersInjector.
   */
  public static MembersInjector<OldStoreSearchViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<StoreRepository> repositoryProvider, Provider<StoresDao> storesDaoProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<StoreAnalytics> analyticsProvider,
      Provider<GeocoderUtils> geocoderUtilsProvider, Provider<String> currentCountryProvider) {
    return new OldStoreSearchViewModel_MembersInjector(activeRepositoryProvider, repositoryProvider, storesDaoProvider, sessionVariablesProvider, analyticsProvider, geocoderUtilsProvider, currentCountryProvider);
  }

  /**
   * Writes straight into the view model's field. The field therefore cannot be private, because
   * this class reads it from outside OldStoreSearchViewModel within the same package. The other
   * setters below follow the same pattern.
   */
  public static void injectActiveRepository(OldStoreSearchViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectRepository(OldStoreSearchViewModel instance,
      StoreRepository repository) {
    instance.repository = repository;
  }

  public static void injectStoresDao(OldStoreSearchViewModel instance, StoresDao storesDao) {
    instance.storesDao = storesDao;
  }

  public static void injectSessionVariables(OldStoreSearchViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(OldStoreSearchViewModel instance, StoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGeocoderUtils(OldStoreSearchViewModel instance,
      GeocoderUtils geocoderUtils) {
    instance.geocoderUtils = geocoderUtils;
  }

  /**
   * The qualifier marks which String binding this setter takes.
   */
  @Named("CurrentCountry")
  public static void injectCurrentCountry(OldStoreSearchViewModel instance,
      String currentCountry) {
    instance.currentCountry = currentCountry;
  }
}
