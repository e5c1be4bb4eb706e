/*
 * Builds BnplApiService from the injected Retrofit instance; because it is unscoped, each request
 * creates a new proxy.
 */
package com.ralvivel.shared.bnpl.impl.di

import com.ralvivel.shared.bnpl.impl.BnplApiService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
internal object BnplProvidesModule {

    @Provides
    fun provideBnplApiService(retrofit: Retrofit): BnplApiService = retrofit.create(BnplApiService::class.java)
}
