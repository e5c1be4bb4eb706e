/*
 * Holds one day and one time, plus a timezone and discount that can be reassigned after
 * construction; all four fields are nullable.
 */
package com.ralvivel.consumer.models

data class RangeWrapper (
    var timezone: String?,
    var discount: String?,
    val day: String?,
    val time: String?
) {
    /**
     * Three-letter day codes, Monday through Sunday.
     */
    companion object {
        const val MON = "MON"
        const val TUE = "TUE"
        const val WED = "WED"
        const val THU = "THU"
        const val FRI = "FRI"
        const val SAT = "SAT"
        const val SUN = "SUN"
    }
}
