/*
 * Fills the injectable fields of an ExtraCashbackActivity. Ten of the eleven values are handed to
 * the static setters of BaseActivity_MembersInjector, and the last one, the analytics object, is
 * written by this class's own setter. Because the constructor is private, instances come only from
 * create, which stores the eleven providers. Each injectMembers call then pulls one value from
 * every provider in a fixed order. The stored providers are the only state kept between calls.
 */
package com.ralvivel.consumer.extracashback.ui;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.extracashback.ExtraCashbackAnalytics;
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

public final class ExtraCashbackActivity_MembersInjector implements MembersInjector<ExtraCashbackActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each provider afresh.
   * Whether that yields a new object or a shared one depends on how the provider was bound.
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

  private final Provider<ExtraCashbackAnalytics> analyticsProvider;

  /**
   * Private so that create is the single entry point. It only stores the providers and calls none
   * of them, so nothing is resolved until injectMembers runs.
   */
  private ExtraCashbackActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ExtraCashbackAnalytics> analyticsProvider) {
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
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ExtraCashbackActivity instance) {
    // Each setter receives a value fetched from its provider at that moment. If a provider throws,
    // the fields after it in this sequence are left unset.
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
    // Runs after the ten base setters and is the only value written through this class's own
    // setter rather than the base injector.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Passes the providers straight to the private constructor in the same order and calls none of
   * them.
   */
  public static MembersInjector<ExtraCashbackActivity> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<ExtraCashbackAnalytics> analyticsProvider) {
    return new ExtraCashbackActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider);
  }

  /**
   * Public and static so the analytics field can be set outside an injectMembers pass. It assigns
   * the field directly with no null check, so passing null leaves the field null.
   */
  public static void injectAnalytics(ExtraCashbackActivity instance, ExtraCashbackAnalytics analytics) {
    instance.analytics = analytics;
  }
}
