/*
 * Fills four fields of a LoyaltyCardFromWebViewModel, its ActiveRepository, LoyaltyCardDao,
 * PreferencesDataSource and SharedPreferences, in the same way as the injector for
 * NewLoyaltyCardViewModel. create stores the providers; each injectMembers call reads every
 * provider once and assigns the result with the static inject methods.
 */
package com.ralvivel.consumer.loyaltycards.web;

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
public final class LoyaltyCardFromWebViewModel_MembersInjector implements MembersInjector<LoyaltyCardFromWebViewModel> {
  // The injector holds only these providers and no per-target state, so one instance can fill any
  // number of view models.
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<LoyaltyCardDao> loyaltyCardDaoProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SharedPreferences> activePreferencesProvider;

  // Reachable only through create; since no two parameters share a type, mixing up their order is
  // a compile error.
  private LoyaltyCardFromWebViewModel_MembersInjector(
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
  public void injectMembers(LoyaltyCardFromWebViewModel instance) {
    // Order is repository, DAO, PreferencesDataSource, then SharedPreferences; if a get throws
    // midway, earlier fields keep their new values.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectLoyaltyCardDao(instance, loyaltyCardDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectActivePreferences(instance, activePreferencesProvider.get());
  }

  public static MembersInjector<LoyaltyCardFromWebViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<LoyaltyCardDao> loyaltyCardDaoProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    return new LoyaltyCardFromWebViewModel_MembersInjector(activeRepositoryProvider, loyaltyCardDaoProvider, preferencesProvider, activePreferencesProvider);
  }

  // Stores the value as given, with no null check; the field must not be private for this to
  // compile.
  public static void injectActiveRepository(LoyaltyCardFromWebViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectLoyaltyCardDao(LoyaltyCardFromWebViewModel instance,
      LoyaltyCardDao loyaltyCardDao) {
    instance.loyaltyCardDao = loyaltyCardDao;
  }

  public static void injectPreferences(LoyaltyCardFromWebViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  // Sets the SharedPreferences field, which is distinct from the PreferencesDataSource set by
  // injectPreferences.
  public static void injectActivePreferences(LoyaltyCardFromWebViewModel instance,
      SharedPreferences activePreferences) {
    instance.activePreferences = activePreferences;
  }
}
