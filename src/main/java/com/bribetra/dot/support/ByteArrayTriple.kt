/*
 * Holds three byte arrays and gives the triple value semantics, since equality and hashing use
 * array contents rather than references.
 */
package com.bribetra.dot.support

internal data class ByteArrayTriple(
    val first: ByteArray,
    val second: ByteArray,
    val third: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ByteArrayTriple

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!first.contentEquals(other.first)) return false
        if (!second.contentEquals(other.second)) return false
        if (!third.contentEquals(other.third)) return false

        return true
    }

    /**
     * Folds the three content hashes with multiplier 31, so triples that are equal here also hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = first.contentHashCode()
        result = 31 * result + second.contentHashCode()
        result = 31 * result + third.contentHashCode()
        return result
    }

    override fun toString(): String = ""
}
