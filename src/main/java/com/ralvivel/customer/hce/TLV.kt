/*
 * Builds and parses BER-TLV byte sequences. The generate functions put a tag and an encoded length
 * in front of a value. parseTLV walks a flat buffer into TLV records and stops quietly at the
 * first truncated or malformed element, returning what it has read so far.
 */
package com.ralvivel.customer.hce

import java.nio.ByteBuffer

import kotlin.experimental.and

data class TLV(
    val tag: ByteArray,
    val length: Int,
    val value: ByteArray,
) {
    companion object {

        fun generateFromString(stringData: String, tag: ByteArray): ByteArray? {
            return stringData.toByteArray()?.let { generateFromData(it, tag) }
        }

        fun generateFromInt(intData: Int, tag: ByteArray): ByteArray {
            // The value is the decimal text of the number, so 42 becomes the two bytes for '4' and
            // '2'.
            val value = intData.toString().toByteArray()
            return generateFromData(value, tag)
        }

        fun generateFromData(value: ByteArray, tag: ByteArray): ByteArray {
            // Lengths below 128 use one byte. Lengths of 128–255 use 0x81 plus one byte, so 200
            // gives 81 C8. Larger lengths use 0x82 plus two big-endian bytes, so 300 gives 82 01
            // 2C.
            val length = if (value.size < 128) {
                byteArrayOf(value.size.toByte())
            } else if (value.size < 256) {
                byteArrayOf(0x81.toByte(), value.size.toByte())
            } else {
                byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), (value.size and 0xFF).toByte())
            }
            val byteBuffer = ByteBuffer.allocate(tag.size + length.size + value.size).put(tag).put(length).put(value)
            return byteBuffer.array()
        }

        fun parseTLV(data: ByteArray): List<TLV> {
            val tlvList = mutableListOf<TLV>()
            var i = 0
            while (i < data.size) {
                var tag = byteArrayOf(data[i++])
                // Multi-byte tag: subsequent bytes follow while their high bit is set
                if (tag[0].and(0x1F.toByte()) == 0x1F.toByte()) {
                    do {
                        if (i >= data.size) return tlvList
                        tag += data[i++]
                    } while (tag.last().and(0x7F.inv().toByte()) == 0x80.toByte())
                }
                if (i >= data.size) return tlvList
                var length = data[i++].toInt()
                // Long form: low bits give the number of following length bytes
                if (length.and(0x80) == 0x80) {
                    val numLengthBytes = length.and(0x7F)
                    if (numLengthBytes > data.size - i) return tlvList
                    length = 0
                    for (j in 0 until numLengthBytes) {
                        length = (length shl 8) + (data[i++].toInt() and 0xFF)
                    }
                }
                // A long-form length built from four bytes can overflow to a negative number,
                // which this rejects along with lengths that run past the buffer end.
                if (length < 0 || length > data.size - i) return tlvList
                val value = data.copyOfRange(i, i + length)
                tlvList.add(TLV(tag, length, value))
                i += length
            }
            return tlvList
        }
    }
}
