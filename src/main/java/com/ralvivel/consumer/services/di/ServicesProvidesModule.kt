/*
 * Supplies the favourite-services DAO to the services graph by asking the app database for it, so
 * injected classes get the DAO without touching the database.
 */
package com.ralvivel.consumer.services.di

import com.ralvivel.consumer.models.services.ServiceFavoriteDao
import com.ralvivel.database.RalvivelDatabase
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object ServicesProvidesModule {

    @JvmStatic
    @Provides
    @JvmName("provideServicesFavouritesDao\$services_prodHmsRelease")
    internal fun provideServicesFavouritesDao(ralvivelDatabase: RalvivelDatabase): ServiceFavoriteDao = ralvivelDatabase.servicesFavoriteDao()
}
