package com.bribetra.dot.support

import com.bribetra.dot.core.geometry.RectangleDouble

internal object RectangleFitter {

    /** Returns a rectangle sized [ratio] relative to [unit], centered in the unit square. */
    fun centerRatio(ratio: RectangleDouble, unit: RectangleDouble): RectangleDouble {
        val width = ratio.calculateWidth() / unit.calculateWidth()
        val height = ratio.calculateHeight() / unit.calculateHeight()

        val left = (1 - width).div(2)
        val top = (1 - height).div(2)
        return RectangleDouble(
            left = left, top = top,
            right = left + width, bottom = top + height
        )
    }
}
