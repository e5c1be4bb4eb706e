/*
 * Qualifier that tells Dagger which RetrofitClient targets the public-bucket base URL.
 */
package com.ralvivel.consumer.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BucketRetrofitClient
