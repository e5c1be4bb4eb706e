/*
 * Exposes a CheckedSamEngine as a DetectorConfig, where init and terminate call its samInit and
 * samTerminate.
 */
package com.bribetra.dot.bridge

open class SamProviderImpl(
    private val sam: CheckedSamEngine,
) : DetectorConfig {
    final override fun getSam(): SamEngine = sam

    final override fun init() {
        sam.samInit()
    }

    final override fun terminate() {
        sam.samTerminate()
    }
}
