/*
 * Parsed server error; toWallyErrorRes returns the first matching WallyError's message resource,
 * or null.
 */
package com.ralvivel.consumer.network

import com.google.gson.JsonElement

internal data class WallyErrorBody(val code: Int, val message: String, val wlt: String, val data: JsonElement?) {
    fun toWallyErrorRes() = WallyError.entries.firstOrNull { it.wallyErrorCode == code }?.localizedRes
}
