/*
 * Supplies the stores data sources: a StoreApiService built by Retrofit and the StoresDao taken
 * from RalvivelDatabase.
 */
package com.ralvivel.consumer.stores.di

import com.ralvivel.consumer.stores.data.StoreApiService
import com.ralvivel.database.RalvivelDatabase
import com.ralvivel.shared.stores.impl.StoresDao
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object StoresProvidesModule {

    @Provides
    fun provideStoreApiService(retrofit: Retrofit): StoreApiService {
        // Retrofit generates the service implementation at runtime from the interface's
        // annotations.
        return retrofit.create(StoreApiService::class.java)
    }

    @Provides
    @JvmStatic
    fun provideStoresDao(ralvivelDatabase: RalvivelDatabase): StoresDao = ralvivelDatabase.storesDao()

}
