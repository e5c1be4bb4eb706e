/*
 * Dagger module that supplies PaymentApiService by having the injected Retrofit generate an
 * implementation of the interface.
 */
package com.ralvivel.consumer.payment.di

import com.ralvivel.consumer.payment.data.PaymentApiService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object PaymentApiModule {
    @Provides
    fun providePaymentApiService(retrofit: Retrofit): PaymentApiService = retrofit.create(PaymentApiService::class.java)
}
