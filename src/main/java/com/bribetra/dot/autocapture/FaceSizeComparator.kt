package com.bribetra.dot.autocapture

object FaceSizeComparator {

    /**
     * Returns true if the face in [a] is larger than the face in [b],
     * compared by their sizeToImageShorterSideRatio values.
     */
    fun isLarger(a: FrameInput, b: FrameInput): Boolean {
        val sizeA = a.parameters.face!!.position.sizeToImageShorterSideRatio
        val sizeB = b.parameters.face!!.position.sizeToImageShorterSideRatio
        return sizeA > sizeB
    }
}
