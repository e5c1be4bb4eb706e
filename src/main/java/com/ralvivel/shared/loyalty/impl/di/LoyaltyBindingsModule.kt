/*
 * Tells Dagger which implementation class to supply for each loyalty API interface. Code that
 * injects LoyaltyRepository, LoyaltyAnalytics or LoyaltyUserInformation receives the matching Impl
 * instance, with no factory code written here.
 */
package com.ralvivel.shared.loyalty.impl.di

import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.LoyaltyUserInformation
import com.ralvivel.shared.loyalty.impl.LoyaltyAnalyticsImpl
import com.ralvivel.shared.loyalty.impl.LoyaltyRepositoryImpl
import com.ralvivel.shared.loyalty.impl.LoyaltyUserInformationImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class LoyaltyBindingsModule {

    @Binds
    abstract fun bindLoyaltyRepository(impl: LoyaltyRepositoryImpl): LoyaltyRepository

    @Binds
    abstract fun bindLoyaltyAnalytics(impl: LoyaltyAnalyticsImpl): LoyaltyAnalytics

    @Binds
    abstract fun bindLoyaltyUserInformation(impl: LoyaltyUserInformationImpl): LoyaltyUserInformation
}
