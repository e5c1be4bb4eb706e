/*
 * Sets the dependencies of a GiftCardPaymentActivity that already exists, by assigning them into
 * its fields rather than passing them to a constructor. The static create method stores fifteen
 * Dagger providers. On each injectMembers call, every provider's get() is read once, and the
 * result goes to a setter that matches the level of the class chain it belongs to. The ten
 * base-activity fields are set first, then the four payment-activity fields, and the gift-card
 * tracker last. The activity must already be constructed before injection, and its injected fields
 * stay unset until this runs.
 */
package com.ralvivel.consumer.giftcards.payment;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.device.ScreenLockLifecycleObserver;
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Implements Dagger's MembersInjector for the gift-card payment activity. The only way in is the
 * static create method, because the constructor is private.
 */
public final class GiftCardPaymentActivity_MembersInjector implements MembersInjector<GiftCardPaymentActivity> {
  /**
   * Each field keeps a provider, not a resolved value, so nothing is created until injectMembers
   * asks for it. Whether repeated injections get the same object or a new one depends on how each
   * provider is bound.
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

  private final Provider<PaymentTracker> analyticsProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<ScreenLockLifecycleObserver> screenLockObserverProvider;

  private final Provider<GiftCardsTracker> giftCardAnalyticsProvider;

  /**
   * The parameters pair one to one with the fields of the same name. Only create calls this
   * constructor, and it passes the arguments in this exact order.
   */
  private GiftCardPaymentActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<PaymentTracker> analyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ScreenLockLifecycleObserver> screenLockObserverProvider,
      Provider<GiftCardsTracker> giftCardAnalyticsProvider) {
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
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.screenLockObserverProvider = screenLockObserverProvider;
    this.giftCardAnalyticsProvider = giftCardAnalyticsProvider;
  }

  /**
   * Fills in the activity's fields from its root base class downward. A caller with a fresh
   * activity must run this before the activity reads any of these fields.
   */
  @Override
  public void injectMembers(GiftCardPaymentActivity instance) {
    // The first ten assignments go through the base-activity setters, because those fields belong
    // to the shared base class and not to this activity type.
    BaseActivity_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseActivity_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseActivity_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseActivity_MembersInjector.injectProfileData(instance, profileDataProvider.get());
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    BaseActivity_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    // If a provider's get() throws here or later, the fields already assigned stay set and every
    // later field is left unassigned, because no step is rolled back.
    BaseActivity_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    BaseActivity_MembersInjector.injectScaCounter(instance, scaCounterProvider.get());
    // The next four fields belong to the payment base class, so they use its setters. They come
    // after the base-activity fields, which keeps the order root first, subclass last.
    BasePaymentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
    BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, screenLockObserverProvider.get());
    // The gift-card tracker is the only field declared on this activity itself, so it is set by
    // this class's own static setter, as the last step.
    injectGiftCardAnalytics(instance, giftCardAnalyticsProvider.get());
  }

  /**
   * Wraps fifteen providers in a new injector. Nothing is resolved here. Each get() call waits
   * until injectMembers runs.
   */
  public static MembersInjector<GiftCardPaymentActivity> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<PaymentTracker> analyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ScreenLockLifecycleObserver> screenLockObserverProvider,
      Provider<GiftCardsTracker> giftCardAnalyticsProvider) {
    // The arguments are forwarded in the same order as the constructor's parameters, so each
    // provider lands in the field with its own name.
    return new GiftCardPaymentActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, analyticsProvider, loyaltyAnalyticsProvider, bnplAnalyticsProvider, screenLockObserverProvider, giftCardAnalyticsProvider);
  }

  /**
   * A public static setter that writes one field and does nothing else. Code that resolves the
   * tracker by other means can use it without building a whole injector.
   */
  public static void injectGiftCardAnalytics(GiftCardPaymentActivity instance,
      GiftCardsTracker giftCardAnalytics) {
    // A direct field write, so the activity's giftCardAnalytics field must be visible from this
    // class in the same package. The value is stored exactly as given, with no null check.
    instance.giftCardAnalytics = giftCardAnalytics;
  }
}
