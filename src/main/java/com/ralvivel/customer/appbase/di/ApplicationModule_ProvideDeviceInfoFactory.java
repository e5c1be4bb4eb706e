/*
 * Supplies DeviceInfo from ApplicationModule without any inputs, so a single shared factory
 * instance serves all callers.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.consumer.network.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  @Override
  public DeviceInfo get() {
    return provideDeviceInfo();
  }

  public static ApplicationModule_ProvideDeviceInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfo provideDeviceInfo() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDeviceInfo());
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access through create(), and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final ApplicationModule_ProvideDeviceInfoFactory INSTANCE = new ApplicationModule_ProvideDeviceInfoFactory();
  }
}
