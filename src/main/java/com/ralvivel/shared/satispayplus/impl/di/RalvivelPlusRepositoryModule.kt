/*
 * Binds the repository and crypto manager interfaces to their concrete classes, so Dagger injects
 * those implementations wherever an interface is requested.
 */
package com.ralvivel.shared.satispayplus.impl.di

import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository
import com.ralvivel.shared.satispayplus.impl.CryptoManager
import com.ralvivel.shared.satispayplus.impl.CryptoManagerImpl
import com.ralvivel.shared.satispayplus.impl.RalvivelPlusRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class RalvivelPlusRepositoryModule {

    /**
     * Dagger builds the implementation class itself; this abstract method only declares which type
     * satisfies the interface.
     */
    @Binds
    abstract fun provideRalvivelPlusRepository(
        impl: RalvivelPlusRepositoryImpl,
    ): RalvivelPlusRepository

    @Binds
    abstract fun provideCryptoManager(
        impl: CryptoManagerImpl,
    ): CryptoManager
}
