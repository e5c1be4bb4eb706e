/*
 * Fills the dependency fields of a FaqDetailActivity through Dagger's MembersInjector contract.
 * The constructor is private, so the static create method is the only way to build an injector,
 * and it keeps twelve providers, one per dependency. Each injectMembers call asks every provider
 * for a value and writes it into the activity. Ten of the values go through
 * BaseActivity_MembersInjector, and the last two, the DhRepository and the FaqAnalytics, are
 * assigned by this class's own static setters.
 */
package com.ralvivel.consumer.faq.details;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.faq.FaqAnalytics;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaqDetailActivity_MembersInjector implements MembersInjector<FaqDetailActivity> {
  /**
   * All twelve providers are final and set only in the constructor, so an injector keeps the same
   * bindings for its whole life. None of them is asked for a value until injectMembers runs.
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

  private final Provider<DhRepository> dhRepositoryProvider;

  private final Provider<FaqAnalytics> analyticsProvider;

  /**
   * No argument is checked for null here. A null provider therefore fails only later, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  private FaqDetailActivity_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<DhRepository> dhRepositoryProvider, Provider<FaqAnalytics> analyticsProvider) {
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
    this.dhRepositoryProvider = dhRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FaqDetailActivity instance) {
    // The values handled by BaseActivity_MembersInjector are set first, in this fixed order, and
    // the two handled by this class come last. If any get call throws, the sequence stops, and
    // every field after that point stays unset. Each provider is asked again on every
    // injectMembers call rather than reusing an earlier result.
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
    injectDhRepository(instance, dhRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Public entry point for building the injector. It passes the twelve providers unchanged and in
   * the same order to the private constructor.
   */
  public static MembersInjector<FaqDetailActivity> create(
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<DhRepository> dhRepositoryProvider,
      Provider<FaqAnalytics> analyticsProvider) {
    return new FaqDetailActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, dhRepositoryProvider, analyticsProvider);
  }

  /**
   * Assigns the field directly with no null check, so passing null leaves the field null. Because
   * it is public and static, other code can set this one field without a full injectMembers run.
   */
  public static void injectDhRepository(FaqDetailActivity instance, DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }

  /**
   * Same direct assignment for the analytics field. Calling it again overwrites the earlier value.
   */
  public static void injectAnalytics(FaqDetailActivity instance, FaqAnalytics analytics) {
    instance.analytics = analytics;
  }
}
