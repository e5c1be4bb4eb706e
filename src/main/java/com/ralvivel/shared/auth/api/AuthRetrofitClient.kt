/*
 * Dagger qualifier that separates one Retrofit-style client binding from others of its type.
 */
package com.ralvivel.shared.auth.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthRetrofitClient
