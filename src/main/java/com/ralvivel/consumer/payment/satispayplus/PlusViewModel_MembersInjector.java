/*
 * Fills the three field-injected dependencies of a PlusViewModel that already exists.
 * injectMembers reads one value from each stored provider and passes it to a static setter that
 * writes the field directly. PlusViewModel_Factory.get() calls the same static setters with values
 * it fetched itself, so both paths write the same three fields.
 */
package com.ralvivel.consumer.payment.satispayplus;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlusViewModel_MembersInjector implements MembersInjector<PlusViewModel> {
  private final Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private PlusViewModel_MembersInjector(
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    this.isRalvivelPlusPaymentEnabledUseCaseProvider = isRalvivelPlusPaymentEnabledUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type and keeps the providers without calling them until
   * injectMembers runs.
   */
  public static MembersInjector<PlusViewModel> create(
      Provider<IsRalvivelPlusPaymentEnabledUseCase> isRalvivelPlusPaymentEnabledUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    return new PlusViewModel_MembersInjector(isRalvivelPlusPaymentEnabledUseCaseProvider, sessionVariablesProvider, firebaseConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(PlusViewModel instance) {
    // Each provider is called once per injectMembers call. Calling it again on the same instance
    // overwrites all three fields with the values the providers return then.
    injectIsRalvivelPlusPaymentEnabledUseCase(instance, isRalvivelPlusPaymentEnabledUseCaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  public static void injectIsRalvivelPlusPaymentEnabledUseCase(PlusViewModel instance,
      IsRalvivelPlusPaymentEnabledUseCase isRalvivelPlusPaymentEnabledUseCase) {
    // This is a plain field write, so the field must be visible from this package. There is no
    // null check, so a null argument is stored as it is.
    instance.isRalvivelPlusPaymentEnabledUseCase = isRalvivelPlusPaymentEnabledUseCase;
  }

  public static void injectSessionVariables(PlusViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectFirebaseConfigRepository(PlusViewModel instance,
      ConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
