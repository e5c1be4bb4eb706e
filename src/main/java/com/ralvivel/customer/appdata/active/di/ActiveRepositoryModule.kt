/*
 * Binds ActiveRepositoryImpl to ActiveRepository, so Dagger injects the implementation wherever
 * the interface is requested, without a provider body.
 */
package com.ralvivel.customer.appdata.active.di

import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.ActiveRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class ActiveRepositoryModule {
    @Binds
    abstract fun bindActiveRepository(impl: ActiveRepositoryImpl): ActiveRepository
}
