/*
 * Tells Dagger which concrete class to build whenever one of four auth interfaces is requested.
 * Each @Binds method maps an implementation to its interface without a hand-written factory, so
 * each implementation must itself be obtainable from the graph.
 */
package com.ralvivel.shared.auth.impl.di

import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.auth.api.WafTokenProvider
import com.ralvivel.shared.auth.impl.AuthManagerImpl
import com.ralvivel.shared.auth.impl.AuthRepositoryImpl
import com.ralvivel.shared.auth.impl.WafTokenProviderImpl
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSourceImpl
import dagger.Binds
import dagger.Module

/**
 * Module for binding auth implementation classes to their interfaces
 */
@Module
abstract class AuthBindingsModule {

    @Binds
    abstract fun bindWafTokenProvider(impl: WafTokenProviderImpl): WafTokenProvider

    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindAuthManager(impl: AuthManagerImpl): AuthManager

    @Binds
    abstract fun bindAuthLocalDataSource(impl: AuthLocalDataSourceImpl): AuthLocalDataSource
}
