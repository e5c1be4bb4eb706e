/*
 * Builds a Cropper by wrapping the SAM engine from a DetectorConfig in a SamRegionDetector.
 */
package com.bribetra.dot.bridge

import com.bribetra.dot.camera3.Cropper

object DetectorFactory {

    fun createDetector(config: DetectorConfig): Cropper {
        return SamRegionDetector(config.getSam())
    }
}
