/*
 * Qualifier that selects the EncryptionManager built on the auth key alias.
 */
package com.ralvivel.shared.security.impl.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
internal annotation class AuthEncryption
