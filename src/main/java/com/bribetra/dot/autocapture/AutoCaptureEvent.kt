package com.bribetra.dot.autocapture

/**
 * What an auto-capture process posts to its UI: a new [AutoCaptureState], or [EmptyCallbackAction]
 * once it has stopped.
 */
interface AutoCaptureEvent
