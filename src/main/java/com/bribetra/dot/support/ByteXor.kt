/*
 * XORs two byte arrays position by position into a new array, and the combine extension delegates
 * here.
 */
package com.bribetra.dot.support

import kotlin.math.min

/** Combines two hashes byte by byte. */
internal fun ByteArray.combine(other: ByteArray): ByteArray = ByteXor.xor(this, other)

internal object ByteXor {

    fun xor(first: ByteArray, second: ByteArray): ByteArray {
        // The result is as long as the shorter input, so 4 and 6 bytes give 4, and an empty input
        // gives an empty result.
        val size = min(first.size, second.size)

        val new = ArrayList<Byte>(size)
        for (i in 0 until size) {
            val xord = first[i].toInt() xor second[i].toInt()
            new.add(xord.toByte())
        }

        return new.toByteArray()
    }
}
