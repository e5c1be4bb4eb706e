/*
 * Builds a Detector as a SamImageConverter over the engine the config supplies.
 */
package com.bribetra.dot.bridge

object SamDetectorFactory {
    fun createDetector(config: DetectorConfig): Detector {
        return SamImageConverter(config.getSam())
    }
}
