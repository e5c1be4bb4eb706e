/*
 * Maps the payment and FAQ repository interfaces to their implementation classes, so any request
 * for either interface is served by that implementation, which Dagger must be able to construct
 * itself.
 */
package com.ralvivel.consumer.faq.di

import com.ralvivel.consumer.faq.data.FaqRepository
import com.ralvivel.consumer.faq.data.FaqRepositoryImpl
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl
import com.ralvivel.consumer.payment.domain.PaymentRepository

import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindPaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository

    @Binds
    abstract fun bindFaqRepository(impl: FaqRepositoryImpl): FaqRepository
}
