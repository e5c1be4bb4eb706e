/*
 * Exposes a single call that wipes stored session data.
 */
package com.ralvivel.shared.session.api

interface SessionManager {
    fun clearData()
}
