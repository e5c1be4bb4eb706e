package com.ralvivel.shared.main.impl.di

import com.ralvivel.shared.main.api.MainEventBus
import com.ralvivel.shared.main.api.MainInsetsProvider
import com.ralvivel.shared.main.api.MainStartDestinationProvider
import com.ralvivel.shared.main.impl.MainEventBusImpl
import com.ralvivel.shared.main.impl.MainInsetsProviderImpl
import com.ralvivel.shared.main.impl.MainStartDestinationProviderImpl

import dagger.Binds
import dagger.Module

/**
 * Dagger binds each public main-feature interface to its internal implementation, so callers
 * inject the interface and never reference the Impl classes.
 */
@Module
internal abstract class MainBindingsModule {
    @Binds
    abstract fun bindMainInsetsProvider(impl: MainInsetsProviderImpl): MainInsetsProvider

    @Binds
    abstract fun bindMainEventBus(impl: MainEventBusImpl): MainEventBus

    @Binds
    abstract fun bindMainStartDestinationProvider(impl: MainStartDestinationProviderImpl): MainStartDestinationProvider
}
