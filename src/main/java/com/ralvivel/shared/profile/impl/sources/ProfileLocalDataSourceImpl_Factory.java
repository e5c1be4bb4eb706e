/*
 * Builds a new ProfileLocalDataSourceImpl for Dagger on each get() from a ProfileCacheCoordinator
 * resolved from its provider at that moment.
 */
package com.ralvivel.shared.profile.impl.sources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileLocalDataSourceImpl_Factory implements Factory<ProfileLocalDataSourceImpl> {
  /**
   * Typed by the ProfileCacheCoordinator interface rather than ProfileCacheCoordinatorImpl, so the
   * implementation bound to that interface is what gets injected.
   */
  private final Provider<ProfileCacheCoordinator> cacheCoordinatorProvider;

  private ProfileLocalDataSourceImpl_Factory(
      Provider<ProfileCacheCoordinator> cacheCoordinatorProvider) {
    this.cacheCoordinatorProvider = cacheCoordinatorProvider;
  }

  @Override
  public ProfileLocalDataSourceImpl get() {
    return newInstance(cacheCoordinatorProvider.get());
  }

  public static ProfileLocalDataSourceImpl_Factory create(
      Provider<ProfileCacheCoordinator> cacheCoordinatorProvider) {
    return new ProfileLocalDataSourceImpl_Factory(cacheCoordinatorProvider);
  }

  public static ProfileLocalDataSourceImpl newInstance(
      ProfileCacheCoordinator cacheCoordinator) {
    return new ProfileLocalDataSourceImpl(cacheCoordinator);
  }
}
