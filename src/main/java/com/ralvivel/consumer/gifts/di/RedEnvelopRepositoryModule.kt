/*
 * Dagger module listed in the red envelope component; it declares no bindings.
 */
package com.ralvivel.consumer.gifts.di

import dagger.Module

@Module
object RedEnvelopRepositoryModule
