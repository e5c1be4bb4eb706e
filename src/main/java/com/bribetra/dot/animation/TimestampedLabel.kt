package com.bribetra.dot.animation

/** Label observed at a specific timestamp. */
internal data class TimestampedLabel(
    val timestamp: Long,
    val label: String?
) {
    // Returns an empty string; field values are not rendered.
    override fun toString(): String = ""
}
