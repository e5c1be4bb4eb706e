package com.bribetra.dot.core.geometry

import com.bribetra.dot.support.Vector2D

data class PointDouble(val x: Double, val y: Double) {

    /** Returns the point that [vector] moves this point to. */
    fun createPoint(vector: Vector2D): PointDouble =
        PointDouble(x + vector.getXComponent(), y + vector.getYComponent())
}
