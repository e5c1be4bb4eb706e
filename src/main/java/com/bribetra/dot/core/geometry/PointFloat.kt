/*
 * A point with float coordinates, compared by value as a data class.
 */
package com.bribetra.dot.core.geometry

data class PointFloat(val x: Float, val y: Float)
