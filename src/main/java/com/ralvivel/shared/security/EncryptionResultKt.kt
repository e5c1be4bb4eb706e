@file:JvmName("EncryptionResultKt")

package com.ralvivel.shared.security

/**
 * Utility function to get the resulting data if successful, null otherwise.
 */
fun EncryptionResult.getOrNull(): String? = when (this) {
    is EncryptionResult.Success -> data
    is EncryptionResult.Error -> null
}
