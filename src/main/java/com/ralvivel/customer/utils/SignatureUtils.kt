package com.ralvivel.customer.utils

import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.security.MessageDigest
import java.util.UUID
import timber.log.Timber

/**
 * Patterns are anchored with ^ and $, and [^/]+ matches exactly one path segment, so extra or
 * missing segments never match. Dots in v3\.1 are escaped so they match only a literal dot.
 */
private val ENDPOINTS_WITH_IDEMPOTENCY_TOKEN_REGEX = listOf(
    "^/gateway/v3/active/profiles/[^/]+/ibans/[^/]+/inbound_topup_codes$",
    "^/gateway/v3/active/services/[^/]+/consumer_loyalty_cards/loyalty_cards$",
    "^/gateway/v3/active/consumer_recurring_payments$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries/[^/]+/submit$",
    "^/gateway/v3\\.1/active/services/me/welfare_flexben/products/[^/]+/payments$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries/[^/]+/documents/[^/]+/files$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries/[^/]+/documents/[^/]+/submit$",
    "^/gateway/v3\\.1/active/services/me/welfare_flexben/reimbursements$",
    "^/gateway/v3\\.1/active/services/me/welfare_flexben/reimbursements/[^/]+/documents/[^/]+/files$",
    "^/gateway/v3\\.1/active/invest/profile/me/savings$",
    "^/gateway/v3\\.1/active/invest/profile/me/savings/[^/]+/transactions$",
    "^/gateway/v3\\.1/active/invest/profile/me/savings/[^/]+/reports/generate_ad_hoc$",
    "^/gateway/v3\\.1/active/invest/profile/me/declarations$",
    "^/gateway/v3/active/profiles/me/personal_ibans$",
).map { it.toRegex() }

internal fun Request.requireIdempotencyToken(): Boolean {
    // encodedPath excludes the query string and keeps percent-escapes, so matching runs on the
    // encoded form.
    val path = url.encodedPath
    return ENDPOINTS_WITH_IDEMPOTENCY_TOKEN_REGEX.any { it.matches(path) }
}

/**
 * Signs the requests of an authenticated session and checks the signature of their responses.
 * A request carries the access key, the key sequence, the time and a SHA-256 digest of its body,
 * and an HMAC-SHA256 with kAuth over method, path, time, digest and the WAF token (sent as a
 * cookie by WafInterceptorImpl). A response carries in
 * WWW-Authenticate the HMAC-SHA256 with kAuth of its body.
 */
object SignatureUtils {

    fun requestWithSignatureBuilder(
        request: Request,
        accessKey: String,
        sequence: Long,
        kAuth: ByteArray,
        wafToken: String?
    ): Request.Builder {
        val body = Buffer().also { request.body?.writeTo(it) }.readByteArray()
        val time = System.currentTimeMillis().toString()
        val digest = body.sha256().toBase64()
        val signature = listOf(request.method, request.url.encodedPath, time, digest, wafToken.orEmpty())
            .joinToString("\n")
            .toByteArray(Charsets.UTF_8)
            .hmacSha256_Raw(kAuth)
            .toBase64()
        return request.newBuilder()
            .header("x-ralvivel-access-key", accessKey)
            .header("x-ralvivel-time", time)
            .header("Digest", "SHA-256=$digest")
            .header(
                "Authorization",
                "Signature keyId=\"$accessKey\",sequence=\"$sequence\",algorithm=\"hmac-sha256\",signature=\"$signature\""
            )
            .apply {
                if (request.requireIdempotencyToken() && request.header(IDEMPOTENCY_HEADER) == null) {
                    header(IDEMPOTENCY_HEADER, UUID.randomUUID().toString())
                }
            }
    }

    /**
     * Throws SignatureException when the header is missing or its signature is not the body's.
     */
    @Throws(SignatureException::class)
    fun checkSignatureResponse(
        authenticationHeader: String?,
        response: Response,
        body: ByteArray,
        kAuth: ByteArray
    ) {
        val received = authenticationHeader
            ?.let { SIGNATURE_REGEX.find(it)?.groupValues?.get(1) }
            ?: throw SignatureException()
        val expected = body.hmacSha256_Raw(kAuth).toBase64()
        if (!MessageDigest.isEqual(received.toByteArray(), expected.toByteArray())) {
            Timber.w("Signature mismatch for ${response.request.url.encodedPath}")
            throw SignatureException()
        }
    }

    private const val IDEMPOTENCY_HEADER = "x-ralvivel-idempotency-key"
    private val SIGNATURE_REGEX = Regex("signature=\"([^\"]*)\"")
}
