/*
 * Dagger module that binds SatistagRepositoryImpl as SatistagRepository and builds
 * SatistagApiService from an injected Retrofit instance.
 */
package com.ralvivel.shared.satistag.impl.di

import com.ralvivel.shared.satistag.api.models.SatistagRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
abstract class SatistagModule {

    @Binds
    abstract fun bindSatistagRepository(
        impl: SatistagRepositoryImpl
    ): SatistagRepository

    companion object {
        /**
         * The provider has no scope annotation, so each injection calls retrofit.create again.
         */
        @Provides
        fun provideSatistagApiService(
            retrofit: Retrofit
        ): SatistagApiService = retrofit.create(SatistagApiService::class.java)
    }
}
