/*
 * Dagger module that exposes the LoyaltyCardDao obtained from the RalvivelDatabase binding, so
 * classes can inject the DAO directly.
 */
package com.ralvivel.consumer.main.di

import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.dao.LoyaltyCardDao

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
internal object MainProvidesModule {
    @Provides
    @JvmStatic
    fun provideLoyaltyCardsDao(ralvivelDatabase: RalvivelDatabase): LoyaltyCardDao {
        return ralvivelDatabase.loyaltyCardDao()
    }
}
