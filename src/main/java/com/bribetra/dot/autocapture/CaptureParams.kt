package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble

data class CaptureParams(
    val context: Context,
    val region: RectangleDouble?,
    val name: String?
) {
    // Deliberately returns an empty string instead of the generated representation.
    override fun toString(): String {
        return ""
    }
}
