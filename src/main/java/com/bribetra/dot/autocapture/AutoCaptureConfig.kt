/*
 * Immutable holder that pairs quality thresholds with a count, an index and an optional label.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.lite.autocapture.QualityAttributeThresholds

class AutoCaptureConfig(
    val thresholds: QualityAttributeThresholds,
    val count: Int,
    val index: Int,
    val label: String?,
)
