/*
 * Fills in the dependencies of a GiftCardsLinkHandlerActivity instance from twelve providers
 * captured at construction. Because the constructor is private, create is the entry point.
 * injectMembers then pulls a value from each provider and writes it into the activity through the
 * helpers of its base classes: first the BaseActivity fields, then the LinkHandlerBaseActivity
 * repository, then the activity's own giftCardsRepository. Each injectMembers call invokes get on
 * every provider again, so whether instances are shared between activities depends on how those
 * providers are scoped. The class keeps no state beyond the providers.
 */
package com.ralvivel.consumer.giftcards;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GiftCardsLinkHandlerActivity_MembersInjector implements MembersInjector<GiftCardsLinkHandlerActivity> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ProfileData> profileDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Both this field and authRepoProvider supply OldAuthRepository but fill different fields: this
   * one feeds the BaseActivity field through injectAuthRepository, and the other feeds
   * LinkHandlerBaseActivity through injectAuthRepo.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SCACounter> scaCounterProvider;

  private final Provider<OldAuthRepository> authRepoProvider;

  private final Provider<GiftCardsRepository> giftCardsRepositoryProvider;

  /**
   * Parameters follow the same order as create and the field list. Swapping two providers of the
   * same type, such as the two OldAuthRepository ones, would still compile but would inject a
   * value into the wrong field.
   */
  private GiftCardsLinkHandlerActivity_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider) {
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
    this.authRepoProvider = authRepoProvider;
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
  }

  @Override
  public void injectMembers(GiftCardsLinkHandlerActivity instance) {
    // Each get runs here, at injection time, not when the injector is created, so a provider that
    // builds new objects gives each activity its own.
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
    // This write comes after all BaseActivity fields and before the activity's own field,
    // following the class hierarchy from base to subclass.
    LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
    // Uses this class's static helper, the same one outside callers can use to set only this
    // field.
    injectGiftCardsRepository(instance, giftCardsRepositoryProvider.get());
  }

  /**
   * The public factory only stores the providers, in constructor order, so no dependency is
   * created until injectMembers runs.
   */
  public static MembersInjector<GiftCardsLinkHandlerActivity> create(
      Provider<Junction> junctionProvider, Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ProfileData> profileDataProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SCACounter> scaCounterProvider, Provider<OldAuthRepository> authRepoProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider) {
    return new GiftCardsLinkHandlerActivity_MembersInjector(junctionProvider, sessionVariablesProvider, userPermissionManagerProvider, profileDataProvider, preferencesProvider, activeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, archExceptionHandlerProvider, scaCounterProvider, authRepoProvider, giftCardsRepositoryProvider);
  }

  /**
   * Static, so the single field can be set without an injector instance. It assigns the field
   * directly, so giftCardsRepository must be visible from this package.
   */
  public static void injectGiftCardsRepository(GiftCardsLinkHandlerActivity instance,
      GiftCardsRepository giftCardsRepository) {
    instance.giftCardsRepository = giftCardsRepository;
  }
}
