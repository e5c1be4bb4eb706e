/*
 * Fills the fields of a MealVouchersLearnMoreActivity from eleven providers that create captures
 * once and keeps as final fields. Ten values go through BaseActivity_MembersInjector's static
 * setters, which set the fields the activity gets from its base class. The eleventh, the
 * meal-voucher analytics, is written straight into the activity's own field by injectMvAnalytics.
 * Each injectMembers call asks every provider for a value again, so whether two activities share
 * an object depends on how each provider is scoped. injectMembers must run before the activity
 * reads any of these fields, because this class is what assigns them.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.learnmore;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics;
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

public final class MealVouchersLearnMoreActivity_MembersInjector implements MembersInjector<MealVouchersLearnMoreActivity> {
  /**
   * Every provider field is set once in the constructor and read only in injectMembers, so one
   * injector can be reused for many activities.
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

  private final Provider<MealVouchersAnalytics> mvAnalyticsProvider;

  /**
   * The constructor is private, so create is the only way in. Each provider type is distinct, so
   * passing two arguments in swapped order fails to compile rather than injecting the wrong
   * object.
   */
  private MealVouchersLearnMoreActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<MealVouchersAnalytics> mvAnalyticsProvider) {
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
    this.mvAnalyticsProvider = mvAnalyticsProvider;
  }

  @Override
  public void injectMembers(MealVouchersLearnMoreActivity instance) {
    // The base-class fields are assigned first, in a fixed sequence, and the activity's own
    // analytics field comes last. A provider that throws partway leaves the earlier fields already
    // set.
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
    // This is the only field declared by the learn-more activity itself, so it uses this class's
    // own setter rather than the base injector.
    injectMvAnalytics(instance, mvAnalyticsProvider.get());
  }

  public static MembersInjector<MealVouchersLearnMoreActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<MealVouchersAnalytics> mvAnalyticsProvider) {
    // No provider is checked here. A null provider shows up only later, as a NullPointerException
    // inside injectMembers when its get is called.
    return new MealVouchersLearnMoreActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, mvAnalyticsProvider);
  }

  /**
   * Because it is public and static, other code such as a component can set the field without
   * building a provider. It assigns the field directly, so the field must stay visible to this
   * package and not be private.
   */
  public static void injectMvAnalytics(MealVouchersLearnMoreActivity instance,
      MealVouchersAnalytics mvAnalytics) {
    instance.mvAnalytics = mvAnalytics;
  }
}
