/*
 * Dagger module that supplies InvestApiService by letting the injected Retrofit instance generate
 * its implementation.
 */
package com.ralvivel.shared.invest.impl.di

import com.ralvivel.shared.invest.impl.InvestApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object InvestApiModule {

    @Provides
    fun provideInvestApiService(retrofit: Retrofit): InvestApiService {
        return retrofit.create(InvestApiService::class.java)
    }

}
