package com.bribetra.dot.autocapture

// Payload of the analyzer's storage provider, or null when no storage provider is set.
internal suspend fun MultiRangeLivenessAnalyzer.latestSession(): ByteArray? =
    this.storageProvider?.getPayload()
