/*
 * Pairs a byte payload with its License and overrides equality so the array is compared by
 * content, not by reference; the internal accessors return the stored array and license directly.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.license.License

/**
 * Pairs a byte payload with the [License] it belongs to.
 */
public data class LicensedPayload(private val payload: ByteArray, val licenseRef: License) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LicensedPayload

        // Equal only when both payloads hold the same bytes in the same order and the licenses are
        // equal.
        if (!payload.contentEquals(other.payload)) return false
        if (licenseRef != other.licenseRef) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the array's content hash with the license hash, so instances that equals() treats
        // as equal hash alike.
        var result = payload.contentHashCode()
        result = 31 * result + licenseRef.hashCode()
        return result
    }

    override fun toString(): String {
        return byteArrayOf().decodeToString()
    }

    internal fun payloadBytes(): ByteArray {
        return payload
    }

    internal fun license(): License {
        return licenseRef
    }
}
