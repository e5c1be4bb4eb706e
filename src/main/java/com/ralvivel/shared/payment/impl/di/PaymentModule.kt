package com.ralvivel.shared.payment.impl.di

import dagger.Module

/**
 * Groups the provides and bindings modules of the payment feature
 */
@Module(includes = [PaymentProvidesModule::class, PaymentBindingsModule::class])
internal object PaymentModule {
}
