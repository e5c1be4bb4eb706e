/*
 * Moves a point a given distance, either toward a target point or along a vector, by scaling the
 * vector to that length.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.geometry.PointDouble

object PointInterpolator {
    fun moveTowards(point: PointDouble, target: PointDouble, distance: Double): PointDouble {
        return offsetPoint(
            point = point,
            vector = Vector2D(
                fromPoint = point,
                toPoint = target
            ),
            distance = distance
        )
    }

    fun offsetPoint(point: PointDouble, vector: Vector2D, distance: Double): PointDouble {
        // For example, vector (3,4) with distance 10 gives ratio 2 and offset (6,8). A zero-length
        // vector gives ratio 0 and leaves the point where it is.
        val ratio = if (vector.length() == 0.0) 0.0 else (distance / vector.length())

        return point.createPoint(
            Vector2D(
                xComponent = vector.getXComponent() * ratio,
                yComponent = vector.getYComponent() * ratio
            )
        )
    }
}
