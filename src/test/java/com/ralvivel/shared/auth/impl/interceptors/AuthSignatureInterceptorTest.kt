package com.ralvivel.shared.auth.impl.interceptors

import com.ralvivel.customer.utils.SignatureException
import com.ralvivel.customer.utils.hmacSha256_Raw
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.shared.auth.api.WafTokenProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signing of an authenticated session's calls (AuthManagerImpl's client). */
@RunWith(RobolectricTestRunner::class)
class AuthSignatureInterceptorTest {

    private val kAuth = ByteArray(32) { it.toByte() }
    private val waf = object : WafTokenProvider {
        override val token: String? = "waf"
        override fun init() = Unit
    }

    private fun call(signedBody: String, sentBody: String, seen: MutableList<Request> = mutableListOf()): Response =
        OkHttpClient.Builder()
            .addInterceptor(AuthSignatureInterceptor("access", 3L, kAuth, waf))
            .addInterceptor { chain ->
                seen += chain.request()
                val signature = signedBody.toByteArray().hmacSha256_Raw(kAuth).toBase64()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("WWW-Authenticate", "Signature signature=\"$signature\"")
                    .body(sentBody.toResponseBody()).build()
            }
            .build()
            .newCall(Request.Builder().url("https://gateway.example/gateway/v3/active/profiles/me").build())
            .execute()

    @Test
    fun signsTheRequestAndPassesASignedResponse() {
        val seen = mutableListOf<Request>()
        val response = call("{\"a\":1}", "{\"a\":1}", seen)
        assertEquals("{\"a\":1}", response.body?.string())
        assertEquals("access", seen.single().header("x-ralvivel-access-key"))
        assertTrue(seen.single().header("Authorization")!!.contains("sequence=\"3\""))
    }

    @Test(expected = SignatureException::class)
    fun refusesAResponseWhoseBodyWasNotSigned() {
        call("{\"a\":1}", "{\"a\":2}")
    }
}
