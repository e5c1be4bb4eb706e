/*
 * Pairs raw frame bytes with a timestamp, and compares and hashes them by array content rather
 * than by array identity.
 */
package com.bribetra.dot.camera2

data class TimedFrame(val bytes: ByteArray, val timestamp: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as TimedFrame

        // A data class's generated equals compares arrays by reference, so contentEquals is used
        // to compare them element by element.
        if (!bytes.contentEquals(other.bytes)) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = byteArrayOf().decodeToString()
}
