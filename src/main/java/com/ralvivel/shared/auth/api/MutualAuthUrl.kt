/*
 * Dagger qualifier that tags the mutual auth URL binding among other injected values.
 */
package com.ralvivel.shared.auth.api

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MutualAuthUrl
