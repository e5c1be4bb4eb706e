/*
 * Sets six collaborators on a GiftCardsHomeViewModel by assigning its fields directly, as a Dagger
 * MembersInjector. create builds the injector from one provider per dependency. injectMembers then
 * asks each provider for a value and hands it to the matching static inject method, which writes
 * one field. The static methods can also be called on their own to set a single field without an
 * injector instance.
 */
package com.ralvivel.consumer.giftcards.home;

import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GiftCardsHomeViewModel_MembersInjector
    implements MembersInjector<GiftCardsHomeViewModel> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether
   * that yields new or shared objects is up to each provider.
   */
  private final Provider<GiftCardsRepository>
      giftCardsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ContentCardsLifecycleObserver>
      contentCardsLifecycleObserverProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<GiftCardsTracker> giftCardsTrackerProvider;

  /**
   * Private so that construction goes through create.
   */
  private GiftCardsHomeViewModel_MembersInjector(
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider,
      Provider<Junction> junctionProvider,
      Provider<GiftCardsTracker> giftCardsTrackerProvider) {
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.contentCardsLifecycleObserverProvider = contentCardsLifecycleObserverProvider;
    this.junctionProvider = junctionProvider;
    this.giftCardsTrackerProvider = giftCardsTrackerProvider;
  }

  @Override
  public void injectMembers(GiftCardsHomeViewModel instance) {
    // Providers are queried in this fixed order, one get call each, so any work a provider does on
    // provision happens in the order repository, session variables, preferences, content-card
    // observer, junction, tracker.
    injectGiftCardsRepository(instance, giftCardsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContentCardsLifecycleObserver(instance, contentCardsLifecycleObserverProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectGiftCardsTracker(instance, giftCardsTrackerProvider.get());
  }

  /**
   * Static factory that performs no checks; a null provider is only noticed when injectMembers
   * calls get on it.
   */
  public static MembersInjector<GiftCardsHomeViewModel> create(
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider,
      Provider<Junction> junctionProvider,
      Provider<GiftCardsTracker> giftCardsTrackerProvider) {
    return new GiftCardsHomeViewModel_MembersInjector(giftCardsRepositoryProvider,
        sessionVariablesProvider, preferencesProvider, contentCardsLifecycleObserverProvider,
        junctionProvider, giftCardsTrackerProvider);
  }

  /**
   * Writes the field without a null check, so whatever value is passed, null included, replaces
   * the current one. The field must be visible from this package for the assignment to compile.
   */
  public static void injectGiftCardsRepository(GiftCardsHomeViewModel instance,
      GiftCardsRepository giftCardsRepository) {
    instance.giftCardsRepository = giftCardsRepository;
  }

  public static void injectSessionVariables(GiftCardsHomeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPreferences(GiftCardsHomeViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectContentCardsLifecycleObserver(GiftCardsHomeViewModel instance,
      ContentCardsLifecycleObserver contentCardsLifecycleObserver) {
    instance.contentCardsLifecycleObserver = contentCardsLifecycleObserver;
  }

  public static void injectJunction(GiftCardsHomeViewModel instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectGiftCardsTracker(GiftCardsHomeViewModel instance,
      GiftCardsTracker giftCardsTracker) {
    instance.giftCardsTracker = giftCardsTracker;
  }
}
