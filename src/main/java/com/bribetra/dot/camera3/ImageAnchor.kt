package com.bribetra.dot.camera3

import com.bribetra.dot.core.geometry.PointInt

/**
 * A point on an image frame.
 *
 * @property anchorImage the image frame
 * @property anchorPoint the point on the image frame
 */
data class ImageAnchor(val anchorImage: ImageFrame, val anchorPoint: PointInt) {

    override fun toString(): String = ""
}
