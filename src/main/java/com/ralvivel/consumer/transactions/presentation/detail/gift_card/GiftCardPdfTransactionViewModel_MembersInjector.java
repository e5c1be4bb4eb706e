/*
 * Supplies a GiftCardPdfTransactionViewModel with its active, payment and gift card repositories
 * after construction. create holds one provider per repository. Each injectMembers call draws a
 * value from all three providers in declaration order and writes it directly into the view model's
 * fields. The three static inject helpers each assign a single field from a caller-supplied value,
 * so a field can be set without building the full injector.
 */
package com.ralvivel.consumer.transactions.presentation.detail.gift_card;

import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.giftcards.api.GiftCardsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GiftCardPdfTransactionViewModel_MembersInjector
    implements MembersInjector<GiftCardPdfTransactionViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<GiftCardsRepository> giftCardsRepositoryProvider;

  private GiftCardPdfTransactionViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
  }

  /**
   * Every call re-reads all three providers, so repeated injection overwrites the fields with
   * whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(GiftCardPdfTransactionViewModel instance) {
    instance.activeRepository = activeRepositoryProvider.get();
    instance.paymentRepository = paymentRepositoryProvider.get();
    instance.giftCardsRepository = giftCardsRepositoryProvider.get();
  }

  /**
   * Providers are kept as given and not read until injectMembers runs, so building the injector
   * does not resolve any repository.
   */
  public static MembersInjector<GiftCardPdfTransactionViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<GiftCardsRepository> giftCardsRepositoryProvider) {
    return new GiftCardPdfTransactionViewModel_MembersInjector(activeRepositoryProvider, paymentRepositoryProvider, giftCardsRepositoryProvider);
  }

  public static void injectActiveRepository(GiftCardPdfTransactionViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPaymentRepository(GiftCardPdfTransactionViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectGiftCardsRepository(GiftCardPdfTransactionViewModel instance,
      GiftCardsRepository giftCardsRepository) {
    instance.giftCardsRepository = giftCardsRepository;
  }
}
