/*
 * Dagger module creating InvestApiService through Retrofit.create, which builds the HTTP client
 * from the interface's annotations.
 */
package com.ralvivel.shared.invest.impl.di

import com.ralvivel.shared.invest.impl.InvestApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object InvestProvidesModule {

    @Provides
    fun provideInvestApiService(retrofit: Retrofit): InvestApiService {
        return retrofit.create(InvestApiService::class.java)
    }

}
