/*
 * Wraps an Android Size with area, side-length and rotation helpers used for orientation-aware
 * size matching.
 */
package com.bribetra.dot.camera2

import android.util.Size
import kotlin.math.max
import kotlin.math.min

class SizeInfo(val size: Size) {
    /**
     * Height is fixed at 1080, so SizeInfo(1920) means 1920x1080.
     */
    constructor(width: Int) : this(Size(width, 1080))

    fun area(): Int {
        return size.width * size.height
    }

    val longerSide: Int
        get() = max(size.width, size.height)

    val shorterSide: Int
        get() = min(size.width, size.height)

    fun rotated(): SizeInfo {
        return SizeInfo(Size(size.height, size.width))
    }

    /**
     * Either orientation is accepted: 1080x1920 fits within 1920x1080 through the swapped check.
     */
    fun fitsWithin(sizeInfo: SizeInfo): Boolean =
        (size.width <= sizeInfo.size.width && size.height <= sizeInfo.size.height)
            || (size.width <= sizeInfo.size.height && size.height <= sizeInfo.size.width)
}
