/*
 * Dagger qualifier that separates one HTTP client binding from others of the same type.
 */
package com.ralvivel.shared.auth.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthOkHttpClient
