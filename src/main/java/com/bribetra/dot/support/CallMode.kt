package com.bribetra.dot.support

/**
 * The kind of a call to the native core, written at the head of its [BinaryPayload].
 */
internal enum class CallMode(val value: Int) {
    FEATURE_CHECK(0),
    GET_DATA(1),
}
