/*
 * Sets eight fields on a StoreSearchViewModel from Dagger providers. The constructor is reached
 * only through create and stores one provider per field. injectMembers calls each provider's get
 * and passes the result to a matching static setter, which assigns the field directly. Every field
 * here is declared on the view model itself, so no base-class injector is called. The country
 * string is bound under the "CurrentCountry" name, which keeps it apart from any other String
 * binding.
 */
package com.ralvivel.consumer.stores.search;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.stores.StoreAnalytics;
import com.ralvivel.consumer.stores.domain.StoreRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.utils.GeocoderUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

public final class StoreSearchViewModel_MembersInjector implements MembersInjector<StoreSearchViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<GeocoderUtils> geocoderUtilsProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<StoreAnalytics> analyticsProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  /**
   * The type alone is just String, so the value it yields comes from the binding picked by the
   * CurrentCountry qualifier, not from the type.
   */
  private final Provider<String> currentCountryProvider;

  /**
   * Stores the providers without null checks. A null provider fails only later, when injectMembers
   * calls get on it.
   */
  private StoreSearchViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GeocoderUtils> geocoderUtilsProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<StoreAnalytics> analyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<String> currentCountryProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.geocoderUtilsProvider = geocoderUtilsProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public void injectMembers(StoreSearchViewModel instance) {
    // Fields are filled in the order the providers are listed. If a provider throws, the fields
    // assigned before it stay set and the later ones are left untouched.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectGeocoderUtils(instance, geocoderUtilsProvider.get());
    injectStoreRepository(instance, storeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectCurrentCountry(instance, currentCountryProvider.get());
  }

  /**
   * Passes the eight providers to the constructor in the same order. Two of them, the session
   * variables and the user permission manager, also appear in the activity injectors but are held
   * separately here.
   */
  public static MembersInjector<StoreSearchViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GeocoderUtils> geocoderUtilsProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<StoreAnalytics> analyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<String> currentCountryProvider) {
    return new StoreSearchViewModel_MembersInjector(sessionVariablesProvider, geocoderUtilsProvider, storeRepositoryProvider, authRepositoryProvider, activeRepositoryProvider, analyticsProvider, userPermissionManagerProvider, currentCountryProvider);
  }

  /**
   * Each setter is a single assignment with no null check. Calling one again overwrites the
   * earlier value.
   */
  public static void injectSessionVariables(StoreSearchViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectGeocoderUtils(StoreSearchViewModel instance,
      GeocoderUtils geocoderUtils) {
    instance.geocoderUtils = geocoderUtils;
  }

  public static void injectStoreRepository(StoreSearchViewModel instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectAuthRepository(StoreSearchViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectActiveRepository(StoreSearchViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(StoreSearchViewModel instance, StoreAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPermissionManager(StoreSearchViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  /**
   * The qualifier on this setter records which String binding its parameter expects, so the
   * country string is matched by name rather than by type.
   */
  @Named("CurrentCountry")
  public static void injectCurrentCountry(StoreSearchViewModel instance, String currentCountry) {
    instance.currentCountry = currentCountry;
  }
}
