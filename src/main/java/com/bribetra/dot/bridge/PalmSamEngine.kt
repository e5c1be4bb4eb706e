package com.bribetra.dot.bridge

/** The palm engine, with its palm detection functions in [palmSam]. */
interface PalmSamEngine : DetectorConfig {
    val palmSam: PalmSam
}
