/*
 * Supplies a LoyaltyCardDao built from a RalvivelDatabase, either lazily through get() on a
 * database Provider or directly through the static method the component calls. Both paths end in
 * LoyaltyCardsDaoModule.provideLoyaltyCardsDao.
 */
package com.ralvivel.consumer.loyaltycards.di;

import com.ralvivel.commons.db.RalvivelDatabase;
import com.ralvivel.commons.db.dao.LoyaltyCardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoyaltyCardsDaoModule_ProvideLoyaltyCardsDaoFactory implements Factory<LoyaltyCardDao> {
  private final Provider<RalvivelDatabase> ralvivelDatabaseProvider;

  private LoyaltyCardsDaoModule_ProvideLoyaltyCardsDaoFactory(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    this.ralvivelDatabaseProvider = ralvivelDatabaseProvider;
  }

  @Override
  public LoyaltyCardDao get() {
    // Reads the database from the provider on each get(), so no DAO is kept.
    return provideLoyaltyCardsDao(ralvivelDatabaseProvider.get());
  }

  public static LoyaltyCardsDaoModule_ProvideLoyaltyCardsDaoFactory create(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    return new LoyaltyCardsDaoModule_ProvideLoyaltyCardsDaoFactory(ralvivelDatabaseProvider);
  }

  public static LoyaltyCardDao provideLoyaltyCardsDao(RalvivelDatabase ralvivelDatabase) {
    LoyaltyCardsDaoModule module = LoyaltyCardsDaoModule.INSTANCE;
    // A null DAO from the module throws NullPointerException here instead of reaching a view
    // model.
    return Preconditions.checkNotNullFromProvides(LoyaltyCardsDaoModule.provideLoyaltyCardsDao(ralvivelDatabase));
  }
}
