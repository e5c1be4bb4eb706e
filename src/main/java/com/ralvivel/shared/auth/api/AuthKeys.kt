/*
 * Holds the three key byte arrays returned by AuthManager's PIN and login calls.
 */
package com.ralvivel.shared.auth.api

data class AuthKeys(val kSafe: ByteArray, val kSess: ByteArray, val kAuth: ByteArray)
