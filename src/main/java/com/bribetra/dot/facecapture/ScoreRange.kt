/*
 * Pairs a score with nullable minimum and maximum bounds.
 */
package com.bribetra.dot.facecapture

data class ScoreRange(
    val value: Double,
    val range: Bounds
) {
    data class Bounds(val min: Double?, val max: Double?)
}
