/*
 * Contract exposing a readable and writable auth status plus an initialize entry point.
 */
package com.ralvivel.shared.auth.api

import com.ralvivel.shared.auth.api.models.AuthStatus

interface AuthRepository {
    var authStatus: AuthStatus
    fun initialize()
}
