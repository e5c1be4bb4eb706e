/*
 * Packs a call mode and a byte body into one little-endian buffer. Equality and hashing compare
 * the body by its content, not by array identity.
 */
package com.bribetra.dot.support

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal data class BinaryPayload(
    private val header: CallMode,
    private val body: ByteArray
) {
    /**
     * The layout is four bytes of header.value, then four zero bytes, then the body. A 3-byte body
     * therefore gives an 11-byte array.
     */
    fun serialize(): ByteArray =
        ByteBuffer.allocate(Int.SIZE_BYTES + Int.SIZE_BYTES + body.size).let {
            it.order(ByteOrder.LITTLE_ENDIAN)
            it.putInt(header.value)
            it.putInt(0)
            it.put(body)
            it.array()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BinaryPayload
        if (header != other.header) return false
        if (!body.contentEquals(other.body)) return false
        return true
    }

    override fun hashCode(): Int =
        header.hashCode() * 961 + body.contentHashCode()

    override fun toString(): String =
        byteArrayOf().decodeToString()
}
