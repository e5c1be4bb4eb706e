/*
 * Throws NullPointerException, with name as its message, when value is null; otherwise returns
 * number parsed as an Int.
 */
package com.bribetra.dot.support

internal object NumberParser {

    fun parseKey(name: ByteArray, value: String?, number: String): Int {
        if (value == null) throw NullPointerException(name.decodeToString())
        return number.toInt()
    }
}
