/*
 * Holds a 2D displacement. The two-point constructor subtracts fromPoint from toPoint, so (1,2) to
 * (4,6) gives (3,4), and length() is 5 by hypot.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.geometry.PointDouble
import kotlin.math.hypot

class Vector2D(private val xComponent: Double, private val yComponent: Double) {

    constructor(fromPoint: PointDouble, toPoint: PointDouble) :
        this(toPoint.x - fromPoint.x, toPoint.y - fromPoint.y)

    fun getXComponent(): Double = xComponent

    fun getYComponent(): Double = yComponent

    fun length(): Double = hypot(xComponent, yComponent)
}
