/*
 * Orders SizeInfo ascending by shorter side, then longer side on ties, so 640x480 sorts before
 * 1280x720.
 */
package com.bribetra.dot.camera2

class RatioComparator : Comparator<SizeInfo> {

    override fun compare(o1: SizeInfo, o2: SizeInfo): Int {
        return when (val shorterSide: Int = o1.shorterSide.compareTo(o2.shorterSide)) {
            0 -> {
                o1.longerSide.compareTo(o2.longerSide)
            }
            else -> {
                shorterSide
            }
        }
    }
}
