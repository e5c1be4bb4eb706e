/*
 * Pairs each auth status with an integer stored in preferences.
 */
package com.ralvivel.shared.auth.api.models

enum class AuthStatus(val value: Int) {
    DH(1),
    ACTIVE(2)
}
