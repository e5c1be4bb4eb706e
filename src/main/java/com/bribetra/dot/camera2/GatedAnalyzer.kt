/*
 * Wraps another analyzer and forwards frames to it only while enabled is true, which starts out
 * false.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

internal class GatedAnalyzer(private val analyzer: ImageAnalysis.Analyzer) : ImageAnalysis.Analyzer {

    var enabled: Boolean = false

    override fun analyze(imageProxy: ImageProxy) {
        if (enabled) {
            analyzer.analyze(imageProxy)
        } else {
            // Frames that are not forwarded are closed here so the image proxy is still released.
            imageProxy.close()
        }
    }
}
