/*
 * Supplies the eleven collaborators an NfcViewModel relies on: session and registration state,
 * repositories, the identity-document and autofill use cases, a geocoder helper and a preferences
 * source. create captures one Dagger provider per dependency. injectMembers later pulls a value
 * from each provider and writes it into the view model's field through a matching static method.
 * The providers are the only state kept between calls, so one injector can fill several view
 * models, each getting whatever its providers return at that moment.
 */
package com.ralvivel.consumer.signup.nfc;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.domain.usecases.ConfirmIdentityDocumentsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.GetAutofillExtractionsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.StoreAutofillExtractedDataUseCase;
import com.ralvivel.consumer.signup.domain.usecases.UploadIdentityDocumentsUseCase;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.utils.GeocoderUtils;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NfcViewModel_MembersInjector implements MembersInjector<NfcViewModel> {
  /**
   * Each field holds one provider. Its get() is called once on every injectMembers call, never at
   * construction.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<GeocoderUtils> geocoderUtilsProvider;

  private final Provider<UploadIdentityDocumentsUseCase> uploadIdentityDocumentsUseCaseProvider;

  private final Provider<ConfirmIdentityDocumentsUseCase> confirmIdentityDocumentsUseCaseProvider;

  private final Provider<GetAutofillExtractionsUseCase> getAutofillExtractionsUseCaseProvider;

  private final Provider<StoreAutofillExtractedDataUseCase> storeAutofillExtractedDataUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Parameters are assigned by position. Every provider type here is distinct, so a swapped
   * argument at a call site fails to compile rather than wiring in the wrong object.
   */
  private NfcViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<GeocoderUtils> geocoderUtilsProvider,
      Provider<UploadIdentityDocumentsUseCase> uploadIdentityDocumentsUseCaseProvider,
      Provider<ConfirmIdentityDocumentsUseCase> confirmIdentityDocumentsUseCaseProvider,
      Provider<GetAutofillExtractionsUseCase> getAutofillExtractionsUseCaseProvider,
      Provider<StoreAutofillExtractedDataUseCase> storeAutofillExtractedDataUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.geocoderUtilsProvider = geocoderUtilsProvider;
    this.uploadIdentityDocumentsUseCaseProvider = uploadIdentityDocumentsUseCaseProvider;
    this.confirmIdentityDocumentsUseCaseProvider = confirmIdentityDocumentsUseCaseProvider;
    this.getAutofillExtractionsUseCaseProvider = getAutofillExtractionsUseCaseProvider;
    this.storeAutofillExtractedDataUseCaseProvider = storeAutofillExtractedDataUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * This is the only way to build the injector, because the constructor is private. The arguments
   * are passed through unchanged and in the constructor's order.
   */
  public static MembersInjector<NfcViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<GeocoderUtils> geocoderUtilsProvider,
      Provider<UploadIdentityDocumentsUseCase> uploadIdentityDocumentsUseCaseProvider,
      Provider<ConfirmIdentityDocumentsUseCase> confirmIdentityDocumentsUseCaseProvider,
      Provider<GetAutofillExtractionsUseCase> getAutofillExtractionsUseCaseProvider,
      Provider<StoreAutofillExtractedDataUseCase> storeAutofillExtractedDataUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new NfcViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, profileRepositoryProvider, registrationVariablesProvider, analyticsProvider, geocoderUtilsProvider, uploadIdentityDocumentsUseCaseProvider, confirmIdentityDocumentsUseCaseProvider, getAutofillExtractionsUseCaseProvider, storeAutofillExtractedDataUseCaseProvider, preferencesProvider);
  }

  /**
   * Sets the fields in a fixed order, session variables first and preferences last. Nothing is
   * validated, so a null provider throws NullPointerException at its get(). A provider that throws
   * leaves earlier fields assigned and later ones untouched: if the geocoder provider fails, the
   * five fields before it are set, but the four use case fields and preferences are not.
   */
  @Override
  public void injectMembers(NfcViewModel instance) {
    injectSessionVariables(instance, this.sessionVariablesProvider.get());
    injectActiveRepository(instance, this.activeRepositoryProvider.get());
    injectProfileRepository(instance, this.profileRepositoryProvider.get());
    injectRegistrationVariables(instance, this.registrationVariablesProvider.get());
    injectAnalytics(instance, this.analyticsProvider.get());
    injectGeocoderUtils(instance, this.geocoderUtilsProvider.get());
    injectUploadIdentityDocumentsUseCase(instance, this.uploadIdentityDocumentsUseCaseProvider.get());
    injectConfirmIdentityDocumentsUseCase(instance, this.confirmIdentityDocumentsUseCaseProvider.get());
    injectGetAutofillExtractionsUseCase(instance, this.getAutofillExtractionsUseCaseProvider.get());
    injectStoreAutofillExtractedDataUseCase(instance, this.storeAutofillExtractedDataUseCaseProvider.get());
    injectPreferences(instance, this.preferencesProvider.get());
  }

  /**
   * Each static setter assigns a field directly, so the matching NfcViewModel field must stay
   * non-private and reachable from this package. A setter can also be called on its own to replace
   * a single dependency.
   */
  public static void injectSessionVariables(NfcViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(NfcViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectProfileRepository(NfcViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectRegistrationVariables(NfcViewModel instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectAnalytics(NfcViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGeocoderUtils(NfcViewModel instance, GeocoderUtils geocoderUtils) {
    instance.geocoderUtils = geocoderUtils;
  }

  /**
   * The four use case setters follow the same pattern. The view model receives each instance
   * exactly as the provider returned it, with no wrapping.
   */
  public static void injectUploadIdentityDocumentsUseCase(NfcViewModel instance,
      UploadIdentityDocumentsUseCase uploadIdentityDocumentsUseCase) {
    instance.uploadIdentityDocumentsUseCase = uploadIdentityDocumentsUseCase;
  }

  public static void injectConfirmIdentityDocumentsUseCase(NfcViewModel instance,
      ConfirmIdentityDocumentsUseCase confirmIdentityDocumentsUseCase) {
    instance.confirmIdentityDocumentsUseCase = confirmIdentityDocumentsUseCase;
  }

  public static void injectGetAutofillExtractionsUseCase(NfcViewModel instance,
      GetAutofillExtractionsUseCase getAutofillExtractionsUseCase) {
    instance.getAutofillExtractionsUseCase = getAutofillExtractionsUseCase;
  }

  public static void injectStoreAutofillExtractedDataUseCase(NfcViewModel instance,
      StoreAutofillExtractedDataUseCase storeAutofillExtractedDataUseCase) {
    instance.storeAutofillExtractedDataUseCase = storeAutofillExtractedDataUseCase;
  }

  /**
   * This is the last step of injectMembers, so once it returns, all eleven fields of the view
   * model have been written.
   */
  public static void injectPreferences(NfcViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
