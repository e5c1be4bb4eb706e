/*
 * Builds an Extractor as an ImageCropper over the engine the config supplies.
 */
package com.bribetra.dot.bridge

object SamExtractorFactory {
    fun createExtractor(config: DetectorConfig): Extractor {
        return ImageCropper(config.getSam())
    }
}
