/*
 * Double range whose constructor throws IllegalArgumentException unless min < max, so equal or NaN
 * bounds fail.
 */
package com.bribetra.dot.core.validation

import java.io.Serializable

data class IntervalDouble(
    val min: Double,
    val max: Double
) : Serializable {
    init {
        require(min < max) { "'min' must be less than 'max'" }
    }
}
