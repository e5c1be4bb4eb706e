/*
 * Supplies a RequestPaymentDao by asking the RalvivelDatabase it is given for one through
 * ApplicationModule.provideRequestPaymentDao. Each get() first resolves a database from
 * databaseProvider and only then calls the module, so the DAO always comes from whatever database
 * that provider returns at that moment.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.commons.db.RalvivelDatabase;
import com.ralvivel.commons.db.dao.RequestPaymentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideRequestPaymentDaoFactory implements Factory<RequestPaymentDao> {
  private final Provider<RalvivelDatabase> databaseProvider;

  private ApplicationModule_ProvideRequestPaymentDaoFactory(Provider<RalvivelDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RequestPaymentDao get() {
    return provideRequestPaymentDao(databaseProvider.get());
  }

  public static ApplicationModule_ProvideRequestPaymentDaoFactory create(Provider<RalvivelDatabase> databaseProvider) {
    return new ApplicationModule_ProvideRequestPaymentDaoFactory(databaseProvider);
  }

  public static RequestPaymentDao provideRequestPaymentDao(RalvivelDatabase database) {
    // A null DAO from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRequestPaymentDao(database));
  }
}
