/*
 * Dagger module that binds the PaymentRepository interface to PaymentRepositoryImpl, which Dagger
 * builds through its @Inject constructor.
 */
package com.ralvivel.consumer.payment.di

import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl
import com.ralvivel.consumer.payment.domain.PaymentRepository
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentRepositoryModule {
    @Binds
    abstract fun bindPaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository
}
