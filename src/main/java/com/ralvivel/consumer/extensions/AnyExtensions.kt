/*
 * Converts day values between numbers and three-letter weekday codes through one shared map, where
 * 1 is SUN and 7 is SAT.
 */
package com.ralvivel.consumer.extensions

private val daysHashMap = hashMapOf(1 to "SUN", 2 to "MON", 3 to "TUE", 4 to "WED", 5 to "THU", 6 to "FRI", 7 to "SAT")

fun Any.dayAsInt(): Int {
    return when (this) {
        is String -> {
            when {
                // LAST becomes 29. A code that is not in the map makes first() throw, and a value
                // that is neither a String nor an Int fails the cast to Int.
                this == "LAST" -> {
                    29
                }

                this.isNumeric() -> this.toInt()

                else -> daysHashMap.filterValues { value -> this == value }.keys.first()
            }
        }

        else -> this as Int
    }
}

fun Any.dayOfWeek(): String {
    return when {
        // An Int outside 1..7 falls back to SUN. Any other non-numeric value is returned as its
        // own text, so "MON" stays "MON".
        this is Int -> daysHashMap[this] ?: "SUN"

        toString().isNumeric() && (toString().toInt() in (1..7)) -> daysHashMap[toString().toInt()] ?: "SUN"

        else -> toString()
    }
}
