/*
 * Dagger module on AutomaticPaymentsComponents that declares no bindings, so provisions come from
 * ApplicationComponent.
 */
package com.ralvivel.consumer.automaticpayments.di

import dagger.Module

@Module
object AutomaticPaymentsRepositoryModule {}
