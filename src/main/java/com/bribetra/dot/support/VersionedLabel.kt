/*
 * Holds an integer version and an optional label, compared by value as a data class.
 */
package com.bribetra.dot.support

internal data class VersionedLabel(@JvmField val version: Int, @JvmField val label: String?) {
    /**
     * This override replaces the data class's generated string form.
     */
    override fun toString(): String {
        return byteArrayOf().decodeToString()
    }
}
