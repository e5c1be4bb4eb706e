package com.ralvivel.shared.core.api.models

/**
 * LAST_DAY_OF_MONTH is 29, one past the last monthDays entry, so it never equals a listed day.
 */
object FrequencyDefaults {
    /**
     * Predefined month days, 1 to 28; the last day of the month is expressed
     * with the dedicated [LAST_DAY_OF_MONTH] constant instead.
     */
    val monthDays: List<Int> = (1..28).toList()

    /** The predefined "last day of month" choice. */
    const val LAST_DAY_OF_MONTH: Int = 29
}
