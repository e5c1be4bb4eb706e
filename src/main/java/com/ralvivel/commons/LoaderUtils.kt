/*
 * Turns a string id into a Long. Numeric strings are parsed as they are, sign included. UUID
 * strings become the absolute sum of their two halves, and any other string is hashed into a
 * name-based UUID first.
 */
package com.ralvivel.commons

import java.util.UUID
import kotlin.math.abs

object LoaderUtils {
    fun idForSqlite(str: String): Long =
        try {
            str.toLongOrNull() ?: UUID.fromString(str).let { abs(it.mostSignificantBits + it.leastSignificantBits) }
        } catch (_: Exception) {
            str.toByteArray().let { UUID.nameUUIDFromBytes(it).let { uuid -> abs(uuid.mostSignificantBits + uuid.leastSignificantBits) } }
        }
}
