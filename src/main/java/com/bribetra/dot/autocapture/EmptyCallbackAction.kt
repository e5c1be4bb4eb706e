package com.bribetra.dot.autocapture

/**
 * Posted when the auto-capture process has stopped (its session is idle).
 */
object EmptyCallbackAction : AutoCaptureEvent
