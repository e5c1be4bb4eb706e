/*
 * Sets three fields of an existing DetailPurchaseViewModel: the active repository, the gift-card
 * repository and the gift-card tracker. create wraps one Provider per field. injectMembers takes
 * one value from each Provider and passes it to the matching public static setter, which assigns
 * the field.
 */
package com.ralvivel.consumer.giftcards.purchases.detail;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailPurchaseViewModel_MembersInjector implements MembersInjector<DetailPurchaseViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<GiftCardsRepository> giftCardRepositoryProvider;

  private final Provider<GiftCardsTracker> analyticsProvider;

  private DetailPurchaseViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<GiftCardsRepository> giftCardRepositoryProvider,
      Provider<GiftCardsTracker> analyticsProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Order is active repository, gift-card repository, then tracker; a failure in one get() leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(DetailPurchaseViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectGiftCardRepository(instance, giftCardRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<DetailPurchaseViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<GiftCardsRepository> giftCardRepositoryProvider,
      Provider<GiftCardsTracker> analyticsProvider) {
    return new DetailPurchaseViewModel_MembersInjector(activeRepositoryProvider, giftCardRepositoryProvider, analyticsProvider);
  }

  /**
   * The three setters assign fields directly, so those fields must be reachable from this package;
   * each setter can also be called alone to set one field without a Provider.
   */
  public static void injectActiveRepository(DetailPurchaseViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectGiftCardRepository(DetailPurchaseViewModel instance,
      GiftCardsRepository giftCardRepository) {
    instance.giftCardRepository = giftCardRepository;
  }

  public static void injectAnalytics(DetailPurchaseViewModel instance, GiftCardsTracker analytics) {
    instance.analytics = analytics;
  }
}
