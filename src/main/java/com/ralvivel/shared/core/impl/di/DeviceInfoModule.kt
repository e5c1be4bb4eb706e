/*
 * Dagger module that supplies the device info provider.
 */
package com.ralvivel.shared.core.impl.di

import com.ralvivel.shared.core.api.device.DeviceInfoProvider
import com.ralvivel.shared.core.impl.device.DeviceInfoProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DeviceInfoModule {
    /**
     * Singleton scope makes every injection in the component share one DeviceInfoProviderImpl
     * instance.
     */
    @Provides @Singleton fun provideDeviceInfoProvider(): DeviceInfoProvider = DeviceInfoProviderImpl()
}
