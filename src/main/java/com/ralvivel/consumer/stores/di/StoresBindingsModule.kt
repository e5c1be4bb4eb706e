/*
 * Tells Dagger to supply StoreRepositoryImpl wherever StoreRepository is requested in this graph.
 */
package com.ralvivel.consumer.stores.di

import com.ralvivel.consumer.stores.data.StoreRepositoryImpl
import com.ralvivel.consumer.stores.domain.StoreRepository
import dagger.Binds
import dagger.Module

@Module
abstract class StoresBindingsModule {
    @Binds
    abstract fun bindStoreRepository(impl: StoreRepositoryImpl): StoreRepository
}
