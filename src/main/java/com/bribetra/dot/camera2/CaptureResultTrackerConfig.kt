package com.bribetra.dot.camera2

/**
 * The settings of a [CaptureResultTracker]: it is given them and reads none yet.
 */
class CaptureResultTrackerConfig
