/*
 * Qualifier that tells Dagger which OkHttpClient is the Wally client.
 */
package com.ralvivel.consumer.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WallyOkHttpClient
