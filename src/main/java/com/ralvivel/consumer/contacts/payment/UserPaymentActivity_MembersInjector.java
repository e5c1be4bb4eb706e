/*
 * Sets the fields of an already-created UserPaymentActivity from eleven providers held since
 * construction. injectMembers passes ten values to the BaseActivity_MembersInjector setters, which
 * cover fields the activity inherits, and then sets the one field declared on UserPaymentActivity
 * through injectPaymentNotificationHelper. This class never creates the activity, so the activity
 * must exist before injectMembers is called. The inherited fields are all filled before the
 * activity's own field, and each get() happens only at injection time, not when the injector is
 * built.
 */
package com.ralvivel.consumer.contacts.payment;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.payment.helper.PaymentNotificationHelper;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserPaymentActivity_MembersInjector implements MembersInjector<UserPaymentActivity> {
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

  private final Provider<PaymentNotificationHelper> paymentNotificationHelperProvider;

  /**
   * Stores the providers without calling any of them. The argument order here, in create, and in
   * the field assignments must stay aligned. Each type appears only once, so a reordering would
   * fail to compile rather than silently miswire.
   */
  private UserPaymentActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<PaymentNotificationHelper> paymentNotificationHelperProvider) {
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
    this.paymentNotificationHelperProvider = paymentNotificationHelperProvider;
  }

  @Override
  public void injectMembers(UserPaymentActivity instance) {
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // This is the last inherited field. All ten base-class fields are filled before the field
    // declared on this activity.
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // Sets the one field declared on UserPaymentActivity itself, after everything it inherits.
    injectPaymentNotificationHelper(instance, paymentNotificationHelperProvider.get());
  }

  /**
   * The only way to obtain this injector, because the constructor is private. The providers are
   * forwarded in the same order they are received.
   */
  public static MembersInjector<UserPaymentActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider,
      Provider<PaymentNotificationHelper> paymentNotificationHelperProvider) {
    return new UserPaymentActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, paymentNotificationHelperProvider);
  }

  /**
   * Static and public, so code that has a PaymentNotificationHelper can set it without an injector
   * instance. It assigns the field directly, so the field needs at least package visibility, and a
   * null argument is stored as given.
   */
  public static void injectPaymentNotificationHelper(UserPaymentActivity instance,
      PaymentNotificationHelper paymentNotificationHelper) {
    instance.paymentNotificationHelper = paymentNotificationHelper;
  }
}
