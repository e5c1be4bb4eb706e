/*
 * Immutable holder pairing a code and message with a wlt string and a nullable Gson JSON payload.
 */
package com.ralvivel.shared.core.ui.errors

import com.google.gson.JsonElement

data class WltInfo(
    val code: Int,
    val message: String,
    val wlt: String,
    val data: JsonElement?
)
