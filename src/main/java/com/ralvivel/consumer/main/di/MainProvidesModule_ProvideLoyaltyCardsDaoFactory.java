/*
 * Supplies a LoyaltyCardDao by taking a RalvivelDatabase from its provider and passing it to the
 * module's shared INSTANCE. Instances come only from create. The static provideLoyaltyCardsDao
 * lets a caller that already holds a database skip the provider.
 */
package com.ralvivel.consumer.main.di;

import com.ralvivel.commons.db.RalvivelDatabase;
import com.ralvivel.commons.db.dao.LoyaltyCardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainProvidesModule_ProvideLoyaltyCardsDaoFactory implements Factory<LoyaltyCardDao> {
  private final Provider<RalvivelDatabase> ralvivelDatabaseProvider;

  private MainProvidesModule_ProvideLoyaltyCardsDaoFactory(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    this.ralvivelDatabaseProvider = ralvivelDatabaseProvider;
  }

  @Override
  public LoyaltyCardDao get() {
    // Nothing is cached: each get asks the database provider again and calls the module again.
    return provideLoyaltyCardsDao(ralvivelDatabaseProvider.get());
  }

  public static MainProvidesModule_ProvideLoyaltyCardsDaoFactory create(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    return new MainProvidesModule_ProvideLoyaltyCardsDaoFactory(ralvivelDatabaseProvider);
  }

  public static LoyaltyCardDao provideLoyaltyCardsDao(RalvivelDatabase ralvivelDatabase) {
    // checkNotNullFromProvides throws if the module returns null, so no null DAO leaves this
    // method.
    return Preconditions.checkNotNullFromProvides(MainProvidesModule.INSTANCE.provideLoyaltyCardsDao(ralvivelDatabase));
  }
}
