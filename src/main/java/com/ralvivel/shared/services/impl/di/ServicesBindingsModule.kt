package com.ralvivel.shared.services.impl.di

import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.services.impl.ServicesRepositoryImpl
import com.ralvivel.shared.services.impl.sources.ServicesLocalDataSource
import com.ralvivel.shared.services.impl.sources.ServicesLocalDataSourceImpl
import com.ralvivel.shared.services.impl.sources.ServicesRemoteDataSource
import com.ralvivel.shared.services.impl.sources.ServicesRemoteDataSourceImpl

import dagger.Binds
import dagger.Module

/**
 * Dagger module that binds the services feature's interfaces to their implementations.
 *
 * Every method is a [Binds], so the module is abstract and no instance-construction
 * code is needed.
 *
 * Three bindings are registered:
 * - [ServicesLocalDataSource] -> [ServicesLocalDataSourceImpl]
 * - [ServicesRemoteDataSource] -> [ServicesRemoteDataSourceImpl]
 * - [ServicesRepository] -> [ServicesRepositoryImpl]
 */
@Module
internal abstract class ServicesBindingsModule {

    /**
     * With no scope annotation here, each binding carries whatever scope its implementation class
     * declares.
     */
    @Binds
    abstract fun bindServicesLocalDataSource(impl: ServicesLocalDataSourceImpl): ServicesLocalDataSource

    @Binds
    abstract fun bindServicesRemoteDataSource(impl: ServicesRemoteDataSourceImpl): ServicesRemoteDataSource

    @Binds
    abstract fun bindServicesRepository(impl: ServicesRepositoryImpl): ServicesRepository
}
