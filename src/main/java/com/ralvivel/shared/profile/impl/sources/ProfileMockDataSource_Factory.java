/*
 * Builds ProfileMockDataSource, which needs no dependencies. One shared factory serves all
 * callers, and get() still returns a new data source each time.
 */
package com.ralvivel.shared.profile.impl.sources;

import dagger.internal.Factory;

public final class ProfileMockDataSource_Factory implements Factory<ProfileMockDataSource> {
  @Override
  public ProfileMockDataSource get() {
    return newInstance();
  }

  public static ProfileMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileMockDataSource newInstance() {
    return new ProfileMockDataSource();
  }

  /**
   * Created when create() first touches this holder; class initialization runs once, so every
   * caller gets the same factory.
   */
  private static final class InstanceHolder {
    static final ProfileMockDataSource_Factory INSTANCE = new ProfileMockDataSource_Factory();
  }
}
