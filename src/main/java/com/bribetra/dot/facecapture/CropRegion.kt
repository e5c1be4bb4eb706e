/*
 * Holds a double-precision rectangle together with a ratio, with no behavior.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.RectangleDouble

internal data class CropRegion(
    val rectangle: RectangleDouble,
    val ratio: Double
)
