package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.image.ImageSize

/**
 * Scales a point by given [size]. The method is used to convert a point from a unit coordinate system
 * to the original coordinate system.
 *
 * @param point the point to scale
 * @param size the scaling factor
 * @return the scaled point in the target coordinate system
 */
fun scale(point: PointDouble, size: ImageSize): PointDouble =
        PointDouble(point.x * size.width, point.y * size.height)
