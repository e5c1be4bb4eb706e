package com.bribetra.dot.autocapture

// Payload of the analyzer's camera controller, or null when no controller is set.
internal suspend fun MultiRangeLivenessAnalyzer.latestSession(): ByteArray? =
    this.cameraController?.getPayload()
