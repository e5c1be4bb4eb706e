/*
 * A point with whole-number coordinates, equal when both coordinates match.
 */
package com.bribetra.dot.core.geometry

data class PointInt(val x: Int, val y: Int)
