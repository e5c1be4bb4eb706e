package com.ralvivel.shared.payment.impl.di

import dagger.Module

@Module
internal object PaymentProvidesModule
