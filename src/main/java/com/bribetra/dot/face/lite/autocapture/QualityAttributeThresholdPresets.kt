/*
 * Exposes one fixed quality preset: minimum confidence 0.12, maximum device pitch 30, and face
 * size between 0.16 and 0.20.
 */
package com.bribetra.dot.face.lite.autocapture

import com.bribetra.dot.core.validation.IntervalDouble

/**
 * Presets for deciding whether attributes are within the accepted ranges.
 */
object QualityAttributeThresholdPresets {

    /**
     * Standard preset.
     */
    @JvmStatic
    val standard = QualityAttributeThresholds(
        minConfidence = 0.12,
        maxDevicePitchAngle = 30f,
        sizeInterval = IntervalDouble(.16, .20)
    )

    /**
     * This sets the same three values as standard, so a change to one preset must be repeated in
     * the other.
     */
    @JvmStatic
    @Deprecated("Use QualityAttributeThresholdPresets.standard property instead.")
    val standardBuilder = QualityAttributeThresholds.Builder()
        .minConfidence(0.12)
        .maxDevicePitchAngle(30f)
        .sizeInterval(IntervalDouble(.16, .20))

}
