/*
 * Fills four fields of a NewLoyaltyCardViewModel, a repository, a DAO and two preference sources,
 * from Dagger providers. create keeps the providers, and injectMembers reads each one once per
 * call and stores the result through a static inject method. Those static methods can also be
 * called on their own to set a single field.
 */
package com.ralvivel.consumer.loyaltycards.newcard;

import android.content.SharedPreferences;

import com.ralvivel.commons.db.dao.LoyaltyCardDao;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NewLoyaltyCardViewModel_MembersInjector implements MembersInjector<NewLoyaltyCardViewModel> {
  // Providers are only read inside injectMembers, so constructing the injector creates none of the
  // dependencies.
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LoyaltyCardDao> loyaltyCardDaoProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SharedPreferences> activePreferencesProvider;

  // Private, so create is the only way to build an injector; the four provider types all differ,
  // so a change in argument order fails to compile.
  private NewLoyaltyCardViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.loyaltyCardDaoProvider = loyaltyCardDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.activePreferencesProvider = activePreferencesProvider;
  }

  @Override
  public void injectMembers(NewLoyaltyCardViewModel instance) {
    // Fields are written in this order, one get per provider; a throwing provider leaves the
    // earlier fields set and the later ones unset.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectLoyaltyCardDao(instance, loyaltyCardDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectActivePreferences(instance, activePreferencesProvider.get());
  }

  public static MembersInjector<NewLoyaltyCardViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    return new NewLoyaltyCardViewModel_MembersInjector(activeRepositoryProvider, loyaltyCardDaoProvider, preferencesProvider, activePreferencesProvider);
  }

  // Each static inject method stores its argument straight into the field, null included, which
  // needs the field to be visible to this package.
  public static void injectActiveRepository(NewLoyaltyCardViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectLoyaltyCardDao(NewLoyaltyCardViewModel instance,
      LoyaltyCardDao loyaltyCardDao) {
    instance.loyaltyCardDao = loyaltyCardDao;
  }

  public static void injectPreferences(NewLoyaltyCardViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  // activePreferences is a SharedPreferences, separate from the PreferencesDataSource stored by
  // injectPreferences; injectMembers sets it after that one.
  public static void injectActivePreferences(NewLoyaltyCardViewModel instance,
      SharedPreferences activePreferences) {
    instance.activePreferences = activePreferences;
  }
}
