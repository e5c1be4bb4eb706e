/*
 * Treats a byte array as a fixed buffer whose filled length is its count of nonzero bytes. Bytes
 * are added and removed at that position.
 */
package com.ralvivel.consumer.extensions

fun ByteArray.sizeWithoutZero(): Int = this.filter { it != 0.toByte() }.size

fun ByteArray.resetToZero(): ByteArray = this.apply { this.fill(0) }

/**
 * The new byte is written at the index equal to the nonzero count. If the array is full, it is
 * left unchanged.
 */
fun ByteArray.add(newByte: Byte): ByteArray {
    val position = this.sizeWithoutZero()
    if (position in this.indices) {
        this[position] = newByte
    }

    return this
}

fun ByteArray.removeLast(): ByteArray {
    val positionToRemove = this.sizeWithoutZero() - 1

    if (positionToRemove in this.indices) {
        this[positionToRemove] = 0.toByte()
    }

    return this
}

/**
 * Each byte becomes two lowercase hex digits; for example, -1 becomes ff.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
