/*
 * Pairs a rectangle with a scale factor; its toString returns an empty string rather than the
 * field values.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.RectangleDouble

data class RectScale(
        val rectangle: RectangleDouble,
        val scaleFactor: Double){
    override fun toString(): String {
        return ""
    }
}
