/*
 * Injects the Dagger-supplied fields of an AmazonGiftCardsActivity that already exists: ten
 * inherited from the base activity and one gift card tracker of its own. create stores eleven
 * providers, one per field. injectMembers reads each provider in turn and passes the value to a
 * setter. The ten base fields go through static helpers of BaseActivity_MembersInjector, and only
 * the tracker is set by this class, last. This class never constructs the activity.
 */
package com.ralvivel.consumer.giftcards.amazon;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AmazonGiftCardsActivity_MembersInjector implements MembersInjector<AmazonGiftCardsActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call obtains its objects at that
   * moment, and the constructor never reads them.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Supplies an OldAuthRepository, which the base helper named injectAuthRepository stores, so the
   * field's name and its type differ.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<GiftCardsTracker> trackerProvider;

  /**
   * Private, so the only way to get an instance is create, which passes the providers through in
   * the same order.
   */
  private AmazonGiftCardsActivity_MembersInjector(Provider<Junction> junctionProvider,
                                                  Provider<SessionVariables> sessionVariablesProvider,
                                                  Provider<UserPermissionManager> userPermissionManagerProvider,
                                                  Provider<ProfileData> profileDataProvider,
                                                  Provider<PreferencesDataSource> preferencesProvider,
                                                  Provider<ActiveRepository> activeRepositoryProvider,
                                                  Provider<OldAuthRepository> authRepositoryProvider,
                                                  Provider<ProfileRepository> profileRepositoryProvider,
                                                  Provider<ArchExceptionHandler> archExceptionHandlerProvider,
                                                  Provider<SCACounter> scaCounterProvider,
                                                  Provider<GiftCardsTracker> trackerProvider) {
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
    this.trackerProvider = trackerProvider;
  }

  /**
   * If any provider's get throws, injectMembers stops there: the fields set before it keep their
   * new values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(AmazonGiftCardsActivity instance) {
    // Base activity fields are filled first, in the order listed, through the static helpers of
    // BaseActivity_MembersInjector rather than by assigning them here.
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
    // The tracker is the one field declared for this activity alone, so it uses this class's own
    // setter and is set after every base field.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static factory used in place of the private constructor. It only stores the providers without
   * reading them, so building the injector creates none of the injected objects.
   */
  public static MembersInjector<AmazonGiftCardsActivity> create(Provider<Junction> junctionProvider,
                                                                Provider<SessionVariables> sessionVariablesProvider,
                                                                Provider<UserPermissionManager> userPermissionManagerProvider,
                                                                Provider<ProfileData> profileDataProvider,
                                                                Provider<PreferencesDataSource> preferencesProvider,
                                                                Provider<ActiveRepository> activeRepositoryProvider,
                                                                Provider<OldAuthRepository> authRepositoryProvider,
                                                                Provider<ProfileRepository> profileRepositoryProvider,
                                                                Provider<ArchExceptionHandler> archExceptionHandlerProvider,
                                                                Provider<SCACounter> scaCounterProvider,
                                                                Provider<GiftCardsTracker> trackerProvider) {
    return new AmazonGiftCardsActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, trackerProvider);
  }

  public static void injectTracker(AmazonGiftCardsActivity instance, GiftCardsTracker tracker) {
    // Direct field write with no null check; a null tracker passed here is stored as is.
    instance.tracker = tracker;
  }
}
