/*
 * Fills the two dependency fields of a YourPurchasesViewModel that already exists. create stores
 * one Provider per field. Each injectMembers call then takes one value from each Provider and
 * hands it to the matching static setter, which assigns the field directly. The setters are public
 * and static, so other code can set a single field without building the injector.
 */
package com.ralvivel.consumer.giftcards.purchases;

import com.ralvivel.shared.giftcards.api.GiftCardsRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class YourPurchasesViewModel_MembersInjector implements MembersInjector<YourPurchasesViewModel> {
  private final Provider<GiftCardsRepository> giftCardsRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private YourPurchasesViewModel_MembersInjector(
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.giftCardsRepositoryProvider = giftCardsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The repository is set before preferences; if the repository Provider's get throws, preferences
   * is left untouched.
   */
  @Override
  public void injectMembers(YourPurchasesViewModel instance) {
    injectGiftCardsRepository(instance, giftCardsRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<YourPurchasesViewModel> create(
      Provider<GiftCardsRepository> giftCardsRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new YourPurchasesViewModel_MembersInjector(giftCardsRepositoryProvider, preferencesProvider);
  }

  public static void injectGiftCardsRepository(YourPurchasesViewModel instance,
      GiftCardsRepository giftCardsRepository) {
    instance.giftCardsRepository = giftCardsRepository;
  }

  public static void injectPreferences(YourPurchasesViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
