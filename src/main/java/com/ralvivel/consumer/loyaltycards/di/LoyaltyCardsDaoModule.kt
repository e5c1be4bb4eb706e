/*
 * Supplies the LoyaltyCardDao taken from RalvivelDatabase, which ApplicationComponent must
 * provide.
 */
package com.ralvivel.consumer.loyaltycards.di

import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.db.dao.LoyaltyCardDao

import dagger.Module
import dagger.Provides

/**
 * LoyaltyCards DAO Module
 */
@Module
object LoyaltyCardsDaoModule {

    @JvmStatic
    @Provides
    fun provideLoyaltyCardsDao(ralvivelDatabase: RalvivelDatabase): LoyaltyCardDao {
        // Has no scope, so each injection calls loyaltyCardDao() again.
        return ralvivelDatabase.loyaltyCardDao()
    }
}
