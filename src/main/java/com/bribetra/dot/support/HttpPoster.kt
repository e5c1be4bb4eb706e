package com.bribetra.dot.support

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

internal class HttpPoster(private val client: OkHttpClient) {
    @Throws(IOException::class)
    suspend fun post2(url: String, content: String?, headers: Headers): VersionedLabel {
        val body = content?.let {
            val seed = "-82".toInt()
            val mediaType = byteArrayOf(
                    (seed + 179).toByte(), (seed + 194).toByte(), (seed + 194).toByte(), (seed + 190).toByte(),
                    (seed + 187).toByte(), (seed + 181).toByte(), (seed + 179).toByte(), (seed + 198).toByte(),
                    (seed + 187).toByte(), (seed + 193).toByte(), (seed + 192).toByte(), (seed + 129).toByte(),
                    (seed + 188).toByte(), (seed + 197).toByte(), (seed + 193).toByte(), (seed + 192).toByte()
                ).decodeToString().toMediaType()
            RequestBody.create(mediaType, it)
        }
                ?: RequestBody.create(null, "")
        val request = Request.Builder()
            .headers(headers)
            .post(body)
            .url(url)
            .build()
        val call = this.client.newCall(request)
        val response = suspendCancellableCoroutine<Response> { cont ->
            cont.invokeOnCancellation(CallCancellationHandler(call))
            call.enqueue(PostContinuationCallback(cont))
        }
        return VersionedLabel(response.code, response.body?.string())
    }
}
