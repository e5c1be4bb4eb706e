/*
 * Turns a RalvivelDatabase into a StoresDao through the static
 * StoresProvidesModule.provideStoresDao and null-checks the result. The graph can use it as a
 * provider-backed factory, and direct callers can use the static method without a provider.
 */
package com.ralvivel.consumer.stores.di;

import com.ralvivel.database.RalvivelDatabase;
import com.ralvivel.shared.stores.impl.StoresDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies StoresDao to Dagger. RalvivelDatabase is requested from its provider on each get(), so
 * sharing follows the database binding's scope.
 */
public final class StoresProvidesModule_ProvideStoresDaoFactory implements Factory<StoresDao> {
  /**
   * The provider is kept instead of a database object so the lookup waits until get() runs.
   */
  private final Provider<RalvivelDatabase> ralvivelDatabaseProvider;

  private StoresProvidesModule_ProvideStoresDaoFactory(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    this.ralvivelDatabaseProvider = ralvivelDatabaseProvider;
  }

  @Override
  public StoresDao get() {
    return provideStoresDao(ralvivelDatabaseProvider.get());
  }

  public static StoresProvidesModule_ProvideStoresDaoFactory create(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    return new StoresProvidesModule_ProvideStoresDaoFactory(ralvivelDatabaseProvider);
  }

  public static StoresDao provideStoresDao(RalvivelDatabase ralvivelDatabase) {
    // Called on the module class itself, unlike the store API service, which goes through
    // INSTANCE; a null DAO raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(StoresProvidesModule.provideStoresDao(ralvivelDatabase));
  }
}
