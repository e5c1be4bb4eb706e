/*
 * Carries an error code with its message resource id and optional JSON payload.
 */
package com.ralvivel.consumer.network

import androidx.annotation.StringRes
import com.google.gson.JsonElement

data class WallyErrorData constructor(
    val code: Int,
    @param:StringRes val message: Int,
    val data: JsonElement? = null
)
