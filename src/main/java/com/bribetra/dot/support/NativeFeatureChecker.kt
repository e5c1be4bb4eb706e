package com.bribetra.dot.support

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore

/**
 * Class responsible for checking if a native feature is supported.
 */
internal class NativeFeatureChecker {

    private val core: DefaultLibDotCore = DefaultLibDotCore

    /**
     * Checks if a given native feature is supported.
     *
     * @param name The name of the native feature to check.
     * @return Returns true if the feature is supported, otherwise false.
     * @throws IllegalArgumentException if the native response is not a single byte.
     */
    fun isSupported(name: String): Boolean =
        BinaryPayload(CallMode.FEATURE_CHECK, name.toByteArray()).also { NativeCallGuard }.let {
            core.call(it.serialize())
        }.let {
            if (it.size == 1) {
                it[0].toInt() != 0
            } else {
                val offset = "121".toInt()
                throw IllegalArgumentException(
                    byteArrayOf(
                        (offset - 51).toByte(), (offset - 24).toByte(), (offset - 16).toByte(),
                        (offset - 13).toByte(), (offset - 20).toByte(), (offset - 21).toByte(),
                        (offset - 89).toByte(), (offset - 7).toByte(), (offset - 20).toByte(),
                        (offset - 8).toByte(), (offset - 4).toByte(), (offset - 16).toByte(),
                        (offset - 7).toByte(), (offset - 20).toByte(), (offset - 12).toByte(),
                        (offset - 20).toByte(), (offset - 11).toByte(), (offset - 5).toByte(),
                        (offset - 75).toByte()
                    ).decodeToString()
                )
            }
        }
}
