package com.bribetra.dot.facecapture

import kotlin.jvm.internal.Intrinsics

abstract class IntDecoder {
    companion object {
        /** Checks [event] for null, using the decoded [bytes] as the parameter name, and parses [value]. */
        @JvmStatic
        fun parseValue(bytes: ByteArray, event: EventSink.Event?, value: String): Int {
            Intrinsics.checkNotNullParameter(event, bytes.decodeToString())
            return value.toInt()
        }
    }
}
