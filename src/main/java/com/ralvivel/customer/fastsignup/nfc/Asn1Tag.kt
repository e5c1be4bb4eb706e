package com.ralvivel.customer.fastsignup.nfc

/**
 * A BER-TLV element as the document's data groups hold them: its tag bytes, its value, and, for
 * a constructed tag (bit 0x20 of the first byte), the elements inside that value.
 */
class Asn1Tag(val tag: ByteArray, val data: ByteArray) {

    val children: List<Asn1Tag> by lazy {
        if (tag[0].toInt() and 0x20 == 0) emptyList() else parseAll(data)
    }

    fun child(index: Int): Asn1Tag = children[index]

    companion object {
        /**
         * Reads the elements that follow each other in bytes; a length past the end is cut there.
         */
        fun parseAll(bytes: ByteArray): List<Asn1Tag> {
            val tags = mutableListOf<Asn1Tag>()
            var offset = 0
            while (offset < bytes.size) {
                val tagStart = offset
                // A first byte with the low five bits set goes on while the high bit is set.
                if (bytes[offset++].toInt() and 0x1F == 0x1F) {
                    while (offset < bytes.size && bytes[offset++].toInt() and 0x80 != 0) Unit
                }
                val tag = bytes.copyOfRange(tagStart, offset)
                if (offset >= bytes.size) break
                var length = bytes[offset++].toInt() and 0xFF
                // Long form: 0x81 or 0x82 give the length in the next one or two bytes.
                if (length > 0x80) {
                    val count = length and 0x7F
                    length = 0
                    repeat(count) { length = (length shl 8) or (bytes[offset++].toInt() and 0xFF) }
                }
                val end = minOf(offset + length, bytes.size)
                tags += Asn1Tag(tag, bytes.copyOfRange(offset, end))
                offset = end
            }
            return tags
        }
    }
}
