/*
 * Tells Dagger to satisfy requests for BnplAnalytics and BnplRepository with their internal
 * implementations, so callers depend only on the interfaces.
 */
package com.ralvivel.shared.bnpl.impl.di

import com.ralvivel.bnpl.api.BnplAnalytics
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.shared.bnpl.impl.BnplAnalyticsImpl
import com.ralvivel.shared.bnpl.impl.BnplRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class BnplBindingsModule {

    @Binds
    abstract fun bindBnplAnalytics(impl: BnplAnalyticsImpl): BnplAnalytics

    @Binds
    abstract fun bindBnplRepository(impl: BnplRepositoryImpl): BnplRepository
}
