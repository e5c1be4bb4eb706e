
/*
 * Checks that a double lies in a closed interval and throws IllegalArgumentException through
 * require when it falls below min or above max.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.validation.IntervalDouble

internal object RangeValidator {

    fun checkInterval(value: Double, validationInterval: IntervalDouble) {
        // Both bounds are inclusive: with min 0.0 and max 1.0, 1.0 passes. NaN fails this first
        // check, because every comparison with NaN is false.
        require(value >= validationInterval.min) {
            "'value' must be in interval [${validationInterval.min}, ${validationInterval.max}]"
        }
        require(value <= validationInterval.max) {
            "'value' must be in interval [${validationInterval.min}, ${validationInterval.max}]"
        }
    }
}
