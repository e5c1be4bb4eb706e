/*
 * Helpers for raw byte arrays: one builds an array filled with a single repeated byte, and the
 * other joins two arrays.
 */
package com.ralvivel.customer.fastsignup.mrz

class AppUtil {
    companion object {
        @Throws(Exception::class)
        fun fill(size: Int, content: Byte): ByteArray {
            val array = ByteArray(size)
            for (i in 0 until size)
                array[i] = content
            return array
        }

        @Throws(Exception::class)
        fun appendByteArray(a: ByteArray?, b: ByteArray?): ByteArray {
            // A null input counts as empty, so b always lands right after the bytes a supplied,
            // and two nulls give a zero-length array.
            val res = ByteArray((a?.size ?: 0) + (b?.size ?: 0))
            if (a != null)
                System.arraycopy(a, 0, res, 0, a.size)
            if (b != null)
                System.arraycopy(b, 0, res, a?.size ?: 0, b.size)
            return res
        }
    }
}
