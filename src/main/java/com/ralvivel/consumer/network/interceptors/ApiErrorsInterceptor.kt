package com.ralvivel.consumer.network.interceptors

import com.ralvivel.shared.core.ui.errors.ApiError
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns any non-2xx response into a thrown ApiError carrying status, body text and x-ralvivel-cid.
 */
class ApiErrorsInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())
    if (!response.isSuccessful) {
      throw ApiError(response.code, response.body?.string(), response.header("x-ralvivel-cid"))
    }
    // A 204 has no body, so it is turned into a 200 with an empty JSON array
    if (response.code == 204) {
      // Retrofit skips the converter for a 204 and yields null; rewriting it yields an empty list.
      return response.newBuilder()
        .code(200)
        .body("[]".toResponseBody("application/json".toMediaTypeOrNull()))
        .build()
    }
    return response
  }
}
