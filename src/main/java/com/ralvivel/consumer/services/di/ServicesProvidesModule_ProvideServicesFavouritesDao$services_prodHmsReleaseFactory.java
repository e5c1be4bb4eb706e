/*
 * Supplies ServiceFavoriteDao instances to Dagger by taking a RalvivelDatabase from the wrapped
 * provider and passing it to the ServicesProvidesModule singleton's provide method. Instances come
 * from create, since the constructor is private, and the static provide method can also be called
 * directly with a database. A null returned by the module method is rejected by
 * checkNotNullFromProvides instead of being handed to the caller.
 */
package com.ralvivel.consumer.services.di;

import com.ralvivel.consumer.models.services.ServiceFavoriteDao;
import com.ralvivel.database.RalvivelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServicesProvidesModule_ProvideServicesFavouritesDao$services_prodHmsReleaseFactory implements Factory<ServiceFavoriteDao> {
  private final Provider<RalvivelDatabase> ralvivelDatabaseProvider;

  private ServicesProvidesModule_ProvideServicesFavouritesDao$services_prodHmsReleaseFactory(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    this.ralvivelDatabaseProvider = ralvivelDatabaseProvider;
  }

  @Override
  public ServiceFavoriteDao get() {
    // The database is requested from the provider on every get(), so whether the same database is
    // reused depends on how that provider is scoped.
    return provideServicesFavouritesDao$services_prodHmsRelease(ralvivelDatabaseProvider.get());
  }

  public static ServicesProvidesModule_ProvideServicesFavouritesDao$services_prodHmsReleaseFactory create(
      Provider<RalvivelDatabase> ralvivelDatabaseProvider) {
    return new ServicesProvidesModule_ProvideServicesFavouritesDao$services_prodHmsReleaseFactory(ralvivelDatabaseProvider);
  }

  public static ServiceFavoriteDao provideServicesFavouritesDao$services_prodHmsRelease(
      RalvivelDatabase ralvivelDatabase) {
    return Preconditions.checkNotNullFromProvides(ServicesProvidesModule.INSTANCE.provideServicesFavouritesDao$services_prodHmsRelease(ralvivelDatabase));
  }
}
