/*
 * Turns a Serializable object into a string of lowercase letters through Java object
 * serialization, and reads such a string back as a MutableList. serialize passes the written bytes
 * to encodeBytes; deserialize reverses this with decodeBytes, so only strings made by encodeBytes
 * read back correctly. A null object gives an empty string, and a null or empty string gives null.
 */
package com.ralvivel.consumer.extensions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ObjectSerializer {
    @Throws(IOException::class)
    fun serialize(obj: Serializable?): String {
        if (obj == null) {
            return ""
        }
        val serialObj = ByteArrayOutputStream()
        val objStream = ObjectOutputStream(serialObj)
        objStream.writeObject(obj)
        objStream.close()
        return encodeBytes(serialObj.toByteArray())
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    fun <T> deserialize(str: String?): MutableList<T>? {
        if (str == null || str.isEmpty()) {
            return null
        }
        val serialObj = ByteArrayInputStream(decodeBytes(str))
        val objStream = ObjectInputStream(serialObj)
        @Suppress("UNCHECKED_CAST")
        return objStream.readObject() as MutableList<T>
    }

    // Each byte is encoded as two letters 'a'..'p', one per nibble
    private fun encodeBytes(bytes: ByteArray): String {
        val buf = StringBuffer()
        for (element in bytes) {
            // Example: byte 0x3C gives 'd' (97+3) then 'm' (97+12); byte -1 gives 'p','p', since
            // each mask keeps four bits.
            buf.append((97 + (element.toInt() shr 4 and 0x0F)).toChar())
            buf.append((97 + (element.toInt() and 0x0F)).toChar())
        }
        return buf.toString()
    }

    private fun decodeBytes(str: String): ByteArray {
        val bytes = ByteArray(str.length / 2)
        var i = 0
        while (i < str.length) {
            // Rebuilds a byte from a letter pair: 'p','p' gives 15 shl 4 = 240, stored as -16,
            // plus 15 = -1.
            bytes[i / 2] = (str[i].code - 97 shl 4).toByte()
            bytes[i / 2] = (bytes[i / 2] + (str[i + 1].code - 97)).toByte()
            i += 2
        }
        return bytes
    }
}
