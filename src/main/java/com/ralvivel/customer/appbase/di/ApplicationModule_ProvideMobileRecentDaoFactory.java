/*
 * Supplies the MobileRecentDao by having ApplicationModule obtain it from a RalvivelDatabase,
 * which get() takes from its provider.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.commons.db.RalvivelDatabase;
import com.ralvivel.commons.db.dao.MobileRecentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMobileRecentDaoFactory implements Factory<MobileRecentDao> {
  private final Provider<RalvivelDatabase> databaseProvider;

  private ApplicationModule_ProvideMobileRecentDaoFactory(Provider<RalvivelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MobileRecentDao get() {
    // The database provider is queried on every call. How long the DAO lives follows whatever the
    // module does with that database.
    return provideMobileRecentDao(databaseProvider.get());
  }

  public static ApplicationModule_ProvideMobileRecentDaoFactory create(Provider<RalvivelDatabase> databaseProvider) {
    return new ApplicationModule_ProvideMobileRecentDaoFactory(databaseProvider);
  }

  public static MobileRecentDao provideMobileRecentDao(RalvivelDatabase database) {
    // A null DAO from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMobileRecentDao(database));
  }
}
