/*
 * Equips a DocumentPhotoViewModel with eleven collaborators: analytics; the active, profile and
 * config repositories; session and registration variables; preferences; and four use cases, for
 * confirming and uploading identity documents and for getting and storing autofill extractions.
 * create receives one provider per collaborator and keeps them. injectMembers later asks every
 * provider for a value and passes it to the static setter for that field. The setters are public
 * and static, so a single field can be assigned without a provider, and nothing is fetched until
 * injectMembers runs.
 */
package com.ralvivel.consumer.signup.documentphoto;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.domain.usecases.ConfirmIdentityDocumentsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.GetAutofillExtractionsUseCase;
import com.ralvivel.consumer.signup.domain.usecases.StoreAutofillExtractedDataUseCase;
import com.ralvivel.consumer.signup.domain.usecases.UploadIdentityDocumentsUseCase;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentPhotoViewModel_MembersInjector implements MembersInjector<DocumentPhotoViewModel> {
  /**
   * One final provider field exists per injected dependency. None is read before injectMembers,
   * and none is replaced after construction.
   */
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<ConfirmIdentityDocumentsUseCase> confirmIdentityDocumentsUseCaseProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UploadIdentityDocumentsUseCase> uploadIdentityDocumentsUseCaseProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Has the same PreferencesDataSource type as the preferences provider in the confirm-email view
   * model injector, but each injector keeps its own provider reference.
   */
  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetAutofillExtractionsUseCase> getAutofillExtractionsUseCaseProvider;

  private final Provider<StoreAutofillExtractedDataUseCase> storeAutofillExtractedDataUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Reached only through create. The eleven arguments are stored in declaration order, and a null
   * provider is kept as is, failing only when injectMembers calls get on it.
   */
  private DocumentPhotoViewModel_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<ConfirmIdentityDocumentsUseCase> confirmIdentityDocumentsUseCaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UploadIdentityDocumentsUseCase> uploadIdentityDocumentsUseCaseProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetAutofillExtractionsUseCase> getAutofillExtractionsUseCaseProvider,
      Provider<StoreAutofillExtractedDataUseCase> storeAutofillExtractedDataUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.confirmIdentityDocumentsUseCaseProvider = confirmIdentityDocumentsUseCaseProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.uploadIdentityDocumentsUseCaseProvider = uploadIdentityDocumentsUseCaseProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.getAutofillExtractionsUseCaseProvider = getAutofillExtractionsUseCaseProvider;
    this.storeAutofillExtractedDataUseCaseProvider = storeAutofillExtractedDataUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Passes the eleven providers straight to the private constructor in the same positions. Each
   * type occurs once, so a misplaced argument does not compile.
   */
  public static MembersInjector<DocumentPhotoViewModel> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<ConfirmIdentityDocumentsUseCase> confirmIdentityDocumentsUseCaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UploadIdentityDocumentsUseCase> uploadIdentityDocumentsUseCaseProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetAutofillExtractionsUseCase> getAutofillExtractionsUseCaseProvider,
      Provider<StoreAutofillExtractedDataUseCase> storeAutofillExtractedDataUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DocumentPhotoViewModel_MembersInjector(analyticsProvider, confirmIdentityDocumentsUseCaseProvider, activeRepositoryProvider, profileRepositoryProvider, uploadIdentityDocumentsUseCaseProvider, registrationVariablesProvider, sessionVariablesProvider, preferencesProvider, getAutofillExtractionsUseCaseProvider, storeAutofillExtractedDataUseCaseProvider, configRepositoryProvider);
  }

  /**
   * Runs eleven get calls, one per field, top to bottom. If a provider throws, say the fifth (the
   * upload use case), the first four fields are set and the last seven stay as they were, which
   * leaves a partly injected view model.
   */
  @Override
  public void injectMembers(DocumentPhotoViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // The confirm use case is fetched second and the upload use case fifth. A failure in the
    // active or profile repository provider therefore leaves confirm set and upload unset.
    injectConfirmIdentityDocumentsUseCase(instance, confirmIdentityDocumentsUseCaseProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectUploadIdentityDocumentsUseCase(instance, uploadIdentityDocumentsUseCaseProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGetAutofillExtractionsUseCase(instance, getAutofillExtractionsUseCaseProvider.get());
    injectStoreAutofillExtractedDataUseCase(instance, storeAutofillExtractedDataUseCaseProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Each of these setters writes one field of the view model and nothing else. There is no null
   * check, so passing null clears that dependency.
   */
  public static void injectAnalytics(DocumentPhotoViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfirmIdentityDocumentsUseCase(DocumentPhotoViewModel instance, ConfirmIdentityDocumentsUseCase confirmIdentityDocumentsUseCase) {
    instance.confirmIdentityDocumentsUseCase = confirmIdentityDocumentsUseCase;
  }

  public static void injectActiveRepository(DocumentPhotoViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectProfileRepository(DocumentPhotoViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * Writes the upload use case field. The injector does not tie it to the confirm use case, and
   * the two can be set in either order when called directly.
   */
  public static void injectUploadIdentityDocumentsUseCase(DocumentPhotoViewModel instance, UploadIdentityDocumentsUseCase uploadIdentityDocumentsUseCase) {
    instance.uploadIdentityDocumentsUseCase = uploadIdentityDocumentsUseCase;
  }

  public static void injectRegistrationVariables(DocumentPhotoViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectSessionVariables(DocumentPhotoViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPreferences(DocumentPhotoViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * Sets the extraction-reading use case. Its companion for storing extracted data is set by the
   * next method and is fetched right after this one in injectMembers.
   */
  public static void injectGetAutofillExtractionsUseCase(DocumentPhotoViewModel instance, GetAutofillExtractionsUseCase getAutofillExtractionsUseCase) {
    instance.getAutofillExtractionsUseCase = getAutofillExtractionsUseCase;
  }

  public static void injectStoreAutofillExtractedDataUseCase(DocumentPhotoViewModel instance, StoreAutofillExtractedDataUseCase storeAutofillExtractedDataUseCase) {
    instance.storeAutofillExtractedDataUseCase = storeAutofillExtractedDataUseCase;
  }

  /**
   * Last in the injection order, so the config repository is present only once every other
   * dependency has been fetched without error.
   */
  public static void injectConfigRepository(DocumentPhotoViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
