/*
 * Throws IllegalArgumentException unless the float lies in the inclusive interval; NaN always
 * fails.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.validation.IntervalFloat

/**
 * Range validation helpers
 */

internal fun checkInRange(value: Float, interval: IntervalFloat) {
    require(value >= interval.min && value <= interval.max) { "'value' must be in interval [${interval.min}, ${interval.max}]" }
}
