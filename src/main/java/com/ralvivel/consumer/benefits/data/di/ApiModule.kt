/*
 * Supplies Dagger with a BenefitsApi built by Retrofit. The binding is unscoped, so create runs
 * again for each injection.
 */
package com.ralvivel.consumer.benefits.data.di

import com.ralvivel.consumer.benefits.data.network.BenefitsApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object ApiModule {

    @Provides
    fun provideBenefitsApi(retrofit: Retrofit): BenefitsApi = retrofit.create(BenefitsApi::class.java)
}
