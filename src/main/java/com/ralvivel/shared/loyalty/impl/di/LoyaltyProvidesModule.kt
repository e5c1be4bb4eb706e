/*
 * Supplies LoyaltyApiService by letting the injected Retrofit instance generate an implementation
 * of that interface.
 */
package com.ralvivel.shared.loyalty.impl.di

import com.ralvivel.shared.loyalty.impl.LoyaltyApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object LoyaltyProvidesModule {

    /**
     * Not scoped, so Retrofit creates a new service for each injection.
     */
    @Provides
    fun provideLoyaltyApiService(retrofit: Retrofit): LoyaltyApiService =
        retrofit.create(LoyaltyApiService::class.java)
}
