package com.bribetra.dot.support

import com.bribetra.dot.core.geometry.PointFloat

/**
 * Point in 2D space with weight
 *
 * @property point point in 2D space
 * @property weight weight of the point
 */
internal data class WeightedPoint(val point: PointFloat, val weight: Float)
