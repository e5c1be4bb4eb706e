package com.bribetra.dot.support

/** A reading in milliseconds that may be absent, such as the time since a previous frame. */
data class NullableLong(val value: Long?)
