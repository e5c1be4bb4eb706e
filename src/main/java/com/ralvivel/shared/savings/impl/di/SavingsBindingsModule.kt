/*
 * Tells Dagger which internal implementation to supply whenever the savings repository or its
 * local data source interface is injected.
 */
package com.ralvivel.shared.savings.impl.di

import com.ralvivel.shared.savings.api.SavingsRepository
import com.ralvivel.shared.savings.impl.SavingsRepositoryImpl
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSource
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSourceImpl
import dagger.Binds
import dagger.Module

/**
 * Abstract module for dependency bindings
 */
@Module
internal abstract class SavingsBindingsModule {
    /**
     * Requests for the interface reuse the implementation's own binding, including its scope.
     */
    @Binds
    abstract fun bindSavingsRepository(impl: SavingsRepositoryImpl): SavingsRepository

    /**
     * Every consumer of the interface gets the singleton cache instance.
     */
    @Binds
    abstract fun bindSavingsLocalDataSource(impl: SavingsLocalDataSourceImpl): SavingsLocalDataSource
}
