/*
 * Sets three fields of an existing AmazonGiftCardsViewModel: the active repository, the gift card
 * repository and the session variables. injectMembers reads the three stored providers in that
 * order and writes each value through a static setter. AmazonGiftCardsViewModel_Factory calls the
 * same setters after construction.
 */
package com.ralvivel.consumer.giftcards.amazon;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AmazonGiftCardsViewModel_MembersInjector implements MembersInjector<AmazonGiftCardsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<GiftCardsRepository> giftCardsRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private AmazonGiftCardsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(AmazonGiftCardsViewModel instance) {
    // If a provider throws, the fields set before it keep their new values and the ones after it
    // are left untouched.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectGiftCardsRepository(instance, giftCardsRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Returns the injector as its interface type; because the constructor is private, this is the
   * way to get an instance.
   */
  public static MembersInjector<AmazonGiftCardsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new AmazonGiftCardsViewModel_MembersInjector(activeRepositoryProvider, giftCardsRepositoryProvider, sessionVariablesProvider);
  }

  public static void injectActiveRepository(AmazonGiftCardsViewModel instance,
      ActiveRepository activeRepository) {
    // Plain assignment with no check, so calling a setter twice keeps the later value and null is
    // accepted.
    instance.activeRepository = activeRepository;
  }

  public static void injectGiftCardsRepository(AmazonGiftCardsViewModel instance,
      GiftCardsRepository giftCardsRepository) {
    instance.giftCardsRepository = giftCardsRepository;
  }

  public static void injectSessionVariables(AmazonGiftCardsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
