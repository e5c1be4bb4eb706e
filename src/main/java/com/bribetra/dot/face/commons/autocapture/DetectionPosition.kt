package com.bribetra.dot.face.commons.autocapture

import com.bribetra.dot.core.geometry.PointDouble

/**
 * Describes a normalized position and relative size of a detection.
 */
data class DetectionPosition(val center: PointDouble, val sizeToImageShorterSideRatio: Double)
