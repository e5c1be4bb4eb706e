/*
 * Float range requiring min < max, enforced at construction by throwing IllegalArgumentException.
 */
package com.bribetra.dot.core.validation

import java.io.Serializable

data class IntervalFloat(
    val min: Float,
    val max: Float
) : Serializable {
    init {
        // The negated comparison also rejects NaN and equal bounds, e.g. min 2f, max 2f.
        if (!(min < max)) {
            val base = "40".toInt()
            // The error message is assembled from byte offsets relative to base.
            val message = intArrayOf(
                -1, 69, 65, 70, -1, -8, 69, 77, 75, 76, -8, 58, 61, -8, 68,
                61, 75, 75, -8, 76, 64, 57, 70, -8, -1, 69, 57, 80, -1
            ).map { (base + it).toByte() }.toByteArray().decodeToString()
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Replaces the data-class form, so printing an instance shows neither bound.
     */
    override fun toString(): String = ""
}
