/*
 * Signs each outgoing request and verifies the signature on its response before anything
 * downstream reads the body. SignatureUtils rebuilds the request from the access key, sequence,
 * kAuth and the current WAF token. After the call proceeds, the whole body is buffered as bytes so
 * it can be checked and then attached again, because an OkHttp body can be read only once. A 204
 * response is returned as 200 with a JSON body of [].
 */
package com.ralvivel.shared.auth.impl.interceptors

import com.ralvivel.customer.utils.SignatureUtils
import com.ralvivel.shared.auth.api.WafTokenProvider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody

internal class AuthSignatureInterceptor(
    private val accessKey: String,
    private val sequence: Long,
    private val kAuth: ByteArray,
    private val wafTokenProvider: WafTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestWithSignature =
            SignatureUtils.requestWithSignatureBuilder(
                chain.request(),
                accessKey,
                sequence,
                kAuth,
                wafTokenProvider.token
            ).build()
        val response = chain.proceed(requestWithSignature)
        val authenticationHeader = response.header("WWW-Authenticate")
        // A null body throws IllegalStateException. Any exception from the signature check
        // propagates out of intercept, so the response is never returned.
        val responseBodyBytes = response.body?.bytes()
            ?.also {
                // Check the response signature before parsing the JSON.
                SignatureUtils.checkSignatureResponse(
                    authenticationHeader,
                    response,
                    it,
                    kAuth
                )
            }
            ?: error("Missing: body bytes")

        // Fix received http code 204, replacing it with 200.
        if (response.code == 204) {
            return response.newBuilder()
                .code(200)
                .body(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        "[]"
                    )
                )
                .build()
        }

        // The body is rebuilt from the buffered bytes because the original stream was consumed
        // above.
        return response.newBuilder()
            .body(
                ResponseBody.create(
                    response.body?.contentType(),
                    responseBodyBytes
                )
            )
            .build()
    }
}
