package com.bribetra.dot.core.geometry

import com.bribetra.dot.support.Vector2D

data class PointDouble(val x: Double, val y: Double) {

    /** Returns the point that [vector] moves this point to. */
    fun createPoint(vector: Vector2D): PointDouble =
        PointDouble(x + vector.getXComponent(), y + vector.getYComponent())

    /** Returns this point, given in unit coordinates, mirrored about the vertical centre line. */
    fun flipHorizontally(): PointDouble = PointDouble(1.0 - x, y)

    /** Returns this point relative to [bounds], a rectangle given in the same coordinates. */
    fun rebaseTo(bounds: RectangleDouble): PointDouble =
        PointDouble((x - bounds.left) / bounds.calculateWidth(), (y - bounds.top) / bounds.calculateHeight())
}
