/*
 * Fills three fields of an existing AllCardsViewModel from Dagger providers: its gift card
 * repository, session variables and tracker. An instance is made only through create, which stores
 * the three providers. injectMembers then calls get on each provider in a fixed order (repository,
 * session variables, tracker) and hands each result to the matching static setter. The setters can
 * also be called on their own to set a single field.
 */
package com.ralvivel.consumer.giftcards.allCards;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AllCardsViewModel_MembersInjector implements MembersInjector<AllCardsViewModel> {
  private final Provider<GiftCardsRepository> giftCardsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<GiftCardsTracker> giftCardsTrackerProvider;

  private AllCardsViewModel_MembersInjector(
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GiftCardsTracker> giftCardsTrackerProvider) {
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.giftCardsTrackerProvider = giftCardsTrackerProvider;
  }

  @Override
  public void injectMembers(AllCardsViewModel instance) {
    // Each call to injectMembers asks the providers again, so the provider decides whether view
    // models share the same object; this class does not.
    injectGiftCardsRepository(instance, giftCardsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectGiftCardsTracker(instance, giftCardsTrackerProvider.get());
  }

  public static MembersInjector<AllCardsViewModel> create(
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GiftCardsTracker> giftCardsTrackerProvider) {
    return new AllCardsViewModel_MembersInjector(giftCardsRepositoryProvider, sessionVariablesProvider, giftCardsTrackerProvider);
  }

  public static void injectGiftCardsRepository(AllCardsViewModel instance,
      GiftCardsRepository giftCardsRepository) {
    // Assigns the field directly, with no null check, so the field must be visible from this
    // package for the write to compile.
    instance.giftCardsRepository = giftCardsRepository;
  }

  public static void injectSessionVariables(AllCardsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectGiftCardsTracker(AllCardsViewModel instance,
      GiftCardsTracker giftCardsTracker) {
    instance.giftCardsTracker = giftCardsTracker;
  }
}
