package com.ralvivel.shared.services.impl.di

import com.ralvivel.shared.services.impl.ServicesApiService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Dagger module that provides the services feature's dependencies that must be
 * instantiated manually, such as the interface implemented at runtime by Retrofit.
 */
@Module
internal object ServicesProvidesModule {

    /**
     * Creates the Retrofit implementation of [ServicesApiService] through the
     * injected [Retrofit] instance.
     *
     * @param retrofit [Retrofit] instance injected by Dagger.
     *
     * @return The Retrofit-generated implementation of [ServicesApiService].
     */
    @Provides
    fun provideServicesApiService(retrofit: Retrofit): ServicesApiService = retrofit.create(ServicesApiService::class.java)
}
