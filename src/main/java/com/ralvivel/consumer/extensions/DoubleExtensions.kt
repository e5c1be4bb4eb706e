/*
 * Turns a distance in metres into a short label that uses coarser steps as the distance grows, and
 * shows -1.0 as a dash.
 */
package com.ralvivel.consumer.extensions

fun Double.formatDistance(): String {
    return when {
        this == -1.0 -> "-"
        this < 10 -> "10m"
        this < 100 -> "${((this / 10).toInt() * 10)}m"
        // For example, 347.0 gives 300m.
        this < 500 -> "${((this / 50).toInt() * 50)}m"
        this < 1000 -> "${((this / 100).toInt() * 100)}m"
        this < 10000 -> "${(this / 1000).format(1)}km"
        else -> "${(this / 1000).toInt()}km"
    }
}

fun Double.format(digits: Int) = String.format("%.${digits}f", this)
