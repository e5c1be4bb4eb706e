/*
 * Supplies the API service to the Dagger graph by having the injected Retrofit instance generate
 * an implementation of the service interface.
 */
package com.ralvivel.shared.satispayplus.impl.di

import com.ralvivel.shared.satispayplus.impl.RalvivelPlusApiService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
internal object RalvivelPlusApiModule {

    @Provides
    fun provideRalvivelPlusApiService(retrofit: Retrofit): RalvivelPlusApiService {
        return retrofit.create(RalvivelPlusApiService::class.java)
    }
}
