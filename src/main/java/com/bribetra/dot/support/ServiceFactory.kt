package com.bribetra.dot.support

import okhttp3.OkHttpClient

internal abstract class ServiceFactory {
    companion object {
        @JvmStatic
        fun create(client: OkHttpClient, value: String): RemoteClient {
            val poster = HttpPoster(client)
            val seed = "4".toInt()
            val endpoint = byteArrayOf(
                (seed + 100).toByte(), (seed + 112).toByte(), (seed + 112).toByte(), (seed + 108).toByte(),
                (seed + 111).toByte(), (seed + 54).toByte(), (seed + 43).toByte(), (seed + 43).toByte(),
                (seed + 112).toByte(), (seed + 95).toByte(), (seed + 111).toByte(), (seed + 42).toByte(),
                (seed + 101).toByte(), (seed + 106).toByte(), (seed + 106).toByte(), (seed + 107).toByte(),
                (seed + 114).toByte(), (seed + 93).toByte(), (seed + 112).toByte(), (seed + 110).toByte(),
                (seed + 101).toByte(), (seed + 95).toByte(), (seed + 111).toByte(), (seed + 42).toByte(),
                (seed + 95).toByte(), (seed + 107).toByte(), (seed + 105).toByte(), (seed + 43).toByte(),
                (seed + 112).toByte(), (seed + 110).toByte(), (seed + 93).toByte(), (seed + 106).toByte(),
                (seed + 111).toByte(), (seed + 93).toByte(), (seed + 95).toByte(), (seed + 112).toByte(),
                (seed + 101).toByte(), (seed + 107).toByte(), (seed + 106).toByte(), (seed + 41).toByte(),
                (seed + 111).toByte(), (seed + 117).toByte(), (seed + 111).toByte(), (seed + 112).toByte(),
                (seed + 97).toByte(), (seed + 105).toByte(), (seed + 43).toByte(), (seed + 114).toByte(),
                (seed + 45).toByte(), (seed + 43).toByte()
            ).decodeToString()
            return RemoteClient(poster, endpoint, value)
        }
    }
}
