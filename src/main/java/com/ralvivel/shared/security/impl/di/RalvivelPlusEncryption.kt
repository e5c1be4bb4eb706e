package com.ralvivel.shared.security.impl.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the EncryptionManager built on the Ralvivel Plus key alias, separate from the default and
 * auth managers.
 */
@Qualifier
@Retention(
    AnnotationRetention.RUNTIME
)
internal annotation class RalvivelPlusEncryption
