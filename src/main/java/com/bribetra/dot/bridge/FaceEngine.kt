package com.bribetra.dot.bridge

/** The face engine, with its face detection functions in [faceSam]. */
interface FaceEngine : DetectorConfig {
    val faceSam: FaceSam
}
