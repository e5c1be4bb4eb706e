/*
 * Supplies a DeviceInfoProvider to Dagger by delegating to the DeviceInfoModule captured at
 * create() time. Both get() and the static provideDeviceInfoProvider route through the module's
 * provider method.
 */
package com.ralvivel.shared.core.impl.di;

import com.ralvivel.shared.core.api.device.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final DeviceInfoModule module;

  private DeviceInfoModule_ProvideDeviceInfoProviderFactory(DeviceInfoModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoProvider get() {
    return provideDeviceInfoProvider(module);
  }

  public static DeviceInfoModule_ProvideDeviceInfoProviderFactory create(DeviceInfoModule module) {
    return new DeviceInfoModule_ProvideDeviceInfoProviderFactory(module);
  }

  public static DeviceInfoProvider provideDeviceInfoProvider(DeviceInfoModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null provider fails
    // here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoProvider());
  }
}
