/*
 * Computes a digest-based hash of a JSON tree by recursion: primitives are hashed from their text,
 * while arrays and objects fold their children's hashes into a running result with combine. One
 * MessageDigest, created in the constructor, is shared by every call. The algorithm name is
 * decoded from a byte array at construction, and an unknown name makes the constructor throw
 * NoSuchAlgorithmException.
 */
package com.bribetra.dot.support

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonHasher @Throws(NoSuchAlgorithmException::class) constructor() {

    @JvmField
    val digest: MessageDigest = MessageDigest.getInstance(
        byteArrayOf().decodeToString()
    )

    fun hashJson(component: JsonElement): ByteArray {
        // The running result starts as zeros of the digest's length, so an empty array or object
        // returns that zero array unchanged.
        var result = ByteArray(digest.digestLength) { 0 }
        when (component) {
            is JsonPrimitive -> {
                // Only the primitive's content text is hashed, so a JSON string and a number with
                // the same text give the same hash.
                val hashedName = hashString(component.content)
                result = hashedName
            }
            is JsonArray -> for (item in component) {
                val hashedItem = hashJson(item)
                // Each item's hash is folded into the result in iteration order.
                result = result.combine(hashedItem)
            }
            is JsonObject -> for ((key, value) in component) {
                // For each entry, the key hash is combined into the running result first, then the
                // value's recursive hash is combined on top.
                val nameHash = hashString(key)
                val hashedName = result.combine(nameHash)
                val valueHash = hashJson(value)
                val hashedValue = hashedName.combine(valueHash)
                result = hashedValue
            }
            else -> {
                // Reached only for an element that is none of the three handled kinds; it throws
                // instead of returning a hash.
                val seed = "53".toInt()
                throw RuntimeException(
                    byteArrayOf(
                        (seed + 32).toByte(), (seed + 57).toByte(), (seed + 48).toByte(), (seed + 67).toByte(),
                        (seed + 59).toByte(), (seed + 48).toByte(), (seed + 46).toByte(), (seed + 63).toByte(),
                        (seed + 48).toByte(), (seed + 47).toByte(), (seed - 21).toByte(), (seed + 21).toByte(),
                        (seed + 62).toByte(), (seed + 58).toByte(), (seed + 57).toByte(), (seed + 16).toByte(),
                        (seed + 55).toByte(), (seed + 48).toByte(), (seed + 56).toByte(), (seed + 48).toByte(),
                        (seed + 57).toByte(), (seed + 63).toByte(), (seed - 21).toByte(), (seed + 52).toByte(),
                        (seed + 56).toByte(), (seed + 59).toByte(), (seed + 55).toByte(), (seed + 48).toByte(),
                        (seed + 56).toByte(), (seed + 48).toByte(), (seed + 57).toByte(), (seed + 63).toByte(),
                        (seed + 44).toByte(), (seed + 63).toByte(), (seed + 52).toByte(), (seed + 58).toByte(),
                        (seed + 57).toByte(), (seed - 7).toByte()
                    ).decodeToString()
                )
            }
        }
        return result
    }

    /**
     * String.toByteArray() encodes as UTF-8, and digest() resets the shared digest after each
     * call; a MessageDigest is not meant for use by several threads at once.
     */
    fun hashString(string: String): ByteArray =
        digest.digest(string.toByteArray())

    companion object {
        init {
            byteArrayOf().decodeToString().toInt()
            byteArrayOf().decodeToString()
        }
    }
}
