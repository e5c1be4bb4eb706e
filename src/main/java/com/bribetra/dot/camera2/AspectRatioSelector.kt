/*
 * Picks the capture size to use from a list of candidates. It takes the largest-area entry whose
 * long-to-short side ratio is within 0.01 of targetRatio, and falls back to the largest entry
 * overall. The list must not be empty: with no entries, largest stays null and the !! throws.
 */
package com.bribetra.dot.camera2

internal class AspectRatioSelector(private val targetRatio: Float) : ResultsMapper {

    override fun mapResults(list: List<SizeInfo>): SizeInfo {
        var mRatio: SizeInfo? = null
        var mRatioPixelArea = 0
        var largest: SizeInfo? = null
        var largestPixelArea = 0

        for (entry in list) {
            val pixelArea = entry.area()

            if (pixelArea > largestPixelArea) {
                // always update the largest size
                largest = entry
                largestPixelArea = pixelArea
            }


            // Dividing the longer side by the shorter makes orientation irrelevant: 1920x1080 and
            // 1080x1920 both give about 1.778, which matches a 16:9 target.
            val sizeRatio = entry.longerSide.toFloat() / entry.shorterSide
            if (Math.abs(sizeRatio - targetRatio) < 0.01F && entry.area() > mRatioPixelArea) {
                // choose the largest size with required aspect ratio
                mRatio = entry
                mRatioPixelArea = pixelArea
            }
        }

        // If the list holds 4000x3000 and 1920x1080 and the target is 16:9, this returns 1920x1080
        // even though 4000x3000 is larger.
        return if (mRatio == null)
            largest!!
        else
            mRatio
    }


}
