/*
 * Dagger module whose unscoped provider builds a new ScreenLockLifecycleObserver from the bound
 * Context on every injection.
 */
package com.ralvivel.shared.device.di

import android.content.Context

import com.ralvivel.shared.device.ScreenLockLifecycleObserver

import dagger.Module
import dagger.Provides

@Module
class DeviceModule {

    @Provides
    fun provideScreenLockLifecycleObserver(applicationContext: Context): ScreenLockLifecycleObserver =
        ScreenLockLifecycleObserver(applicationContext)
}
