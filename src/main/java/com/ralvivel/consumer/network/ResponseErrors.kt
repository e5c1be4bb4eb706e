/*
 * Parses a Retrofit response's error body as JSON with Gson into WallyErrorData, falling back to a
 * generic message resource.
 */
package com.ralvivel.consumer.network

import com.google.gson.Gson
import com.ralvivel.consumer.resources.R
import retrofit2.Response

fun Response<*>.toResponseError(): WallyErrorData {
    val jsonErrorString = errorBody()?.string()?.takeIf { it.isNotBlank() }
    return if (jsonErrorString != null) {
        val bodyError = Gson()
            .fromJson(jsonErrorString, WallyErrorBody::class.java)
        val errorRes = bodyError.toWallyErrorRes() ?: R.string.wall1_generic
        WallyErrorData(bodyError.code, errorRes, bodyError.data)
    } else {
        // A missing or blank body yields code -1 and the generic message.
        WallyErrorData(-1, R.string.wall1_generic)
    }
}
