/*
 * Dagger module that supplies BrazeUserManagerImpl wherever a BrazeUserManager is injected.
 */
package com.ralvivel.customer.analytics.di

import com.ralvivel.customer.analytics.BrazeUserManager
import com.ralvivel.customer.analytics.BrazeUserManagerImpl
import dagger.Binds
import dagger.Module

@Module
abstract class AnalyticsBindingsModule {

    @Binds
    abstract fun bindBrazeUserManager(impl: BrazeUserManagerImpl): BrazeUserManager
}
