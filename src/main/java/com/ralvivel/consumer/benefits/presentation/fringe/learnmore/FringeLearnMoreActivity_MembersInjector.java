/*
 * Injects an already created FringeLearnMoreActivity with the ten dependencies its base activity
 * needs plus its own FringeAnalytics helper. create captures one provider per dependency;
 * injectMembers gets a value from each, hands the first ten to BaseActivity_MembersInjector's
 * static setters, and then sets the analytics field through the static setter in this class.
 * Base-class fields are filled first and the subclass field last.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.learnmore;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FringeLearnMoreActivity_MembersInjector implements MembersInjector<FringeLearnMoreActivity> {
  /**
   * The first ten providers serve fields set through the base activity's injector; only
   * benefitsAnalyticsProvider serves a field of FringeLearnMoreActivity itself.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<FringeAnalytics> benefitsAnalyticsProvider;

  /**
   * Private constructor; instances come only from create, which passes all eleven providers in the
   * same order as these parameters.
   */
  private FringeLearnMoreActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    // Each provider is stored as given and none is called until injectMembers runs, so building
    // the injector resolves no dependencies.
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.benefitsAnalyticsProvider = benefitsAnalyticsProvider;
  }

  @Override
  public void injectMembers(FringeLearnMoreActivity instance) {
    // The base-class setters are reused here, so a change to the base activity's injected fields
    // changes what these ten calls must supply.
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // The subclass's own field is set after every base field; each provider's get runs once per
    // call, and an exception from any get stops the remaining assignments.
    injectBenefitsAnalytics(instance, benefitsAnalyticsProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers and reach the
   * static helpers only by naming this class directly.
   */
  public static MembersInjector<FringeLearnMoreActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<FringeAnalytics> benefitsAnalyticsProvider) {
    return new FringeLearnMoreActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, benefitsAnalyticsProvider);
  }

  /**
   * Writes the field directly with no null check; it can be used alone to set the analytics helper
   * on an activity without running the base-class injection.
   */
  public static void injectBenefitsAnalytics(FringeLearnMoreActivity instance,
      FringeAnalytics benefitsAnalytics) {
    instance.benefitsAnalytics = benefitsAnalytics;
  }
}
