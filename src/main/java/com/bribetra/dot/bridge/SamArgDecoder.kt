package com.bribetra.dot.bridge

import kotlin.jvm.internal.Intrinsics

abstract class SamArgDecoder {

    companion object {

        /**
         * Checks [value] for null, reporting it under the parameter name held in [name],
         * and returns [next] parsed as an Int.
         */
        @JvmStatic
        fun decodeAndParse(
            name: ByteArray,
            value: IntArray?,
            next: String
        ): Int {
            Intrinsics.checkNotNullParameter(value, name.decodeToString())
            return next.toInt()
        }
    }
}
