package com.ralvivel.shared.payment.impl.di

import dagger.Module

/**
 * Declares no bindings; PaymentModule includes it alongside PaymentProvidesModule.
 */
@Module
internal abstract class PaymentBindingsModule
