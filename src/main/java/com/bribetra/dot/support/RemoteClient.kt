/*
 * Sends POST requests to baseUrl plus a path, with a header carrying the token in Bearer form, and
 * turns the outcome into a Key2. sendRequest first resolves the URL and builds the headers, then
 * classifies the reply: a version value from 200 to 299 is RequestSuccess, and any other value
 * becomes IntKey holding it. Thrown exceptions become IoFailure or ExceptionFailure.
 */
package com.bribetra.dot.support

import java.io.IOException
import okhttp3.Headers

internal class RemoteClient(
    val service: HttpPoster,
    val baseUrl: String,
    val token: String
) {
    suspend fun sendRequest(path: String, body: String?): Key2 {
        return try {
            val response = service.post2(
                url = resolveUrl(path),
                content = body,
                headers = buildHeaders()
            )
            if (response.version in 200..299) RequestSuccess else IntKey(response.version)
        } catch (e: IOException) {
            IoFailure(e)
        } catch (e: Exception) {
            ExceptionFailure(e)
        }
    }

    fun buildHeaders(): Headers {
        // The header name is built at runtime from byte offsets. set replaces any earlier value
        // under that name, so only one such header is sent.
        val offset = "-71".toInt()
        return Headers.Builder()
            .set(
                byteArrayOf(
                    (offset + 159).toByte(), (offset + 116).toByte(), (offset + 144).toByte(),
                    (offset + 181).toByte(), (offset + 181).toByte(), (offset + 182).toByte(),
                    (offset + 189).toByte(), (offset + 168).toByte(), (offset + 187).toByte(),
                    (offset + 185).toByte(), (offset + 176).toByte(), (offset + 170).toByte(),
                    (offset + 186).toByte(), (offset + 116).toByte(), (offset + 136).toByte(),
                    (offset + 188).toByte(), (offset + 187).toByte(), (offset + 175).toByte(),
                    (offset + 182).toByte(), (offset + 185).toByte(), (offset + 176).toByte(),
                    (offset + 193).toByte(), (offset + 168).toByte(), (offset + 187).toByte(),
                    (offset + 176).toByte(), (offset + 182).toByte(), (offset + 181).toByte()
                ).decodeToString(),
                "Bearer $token"
            )
            .build()
    }

    fun resolveUrl(path: String): String {
        // This is plain concatenation with no separator added, so baseUrl and path must supply any
        // slash between them.
        return baseUrl + path
    }
}
