package com.bribetra.dot.autocapture

/**
 * The state of a multi-range liveness capture that its UI is given: an [AutoCaptureSnapshot] while
 * it runs, [IdleState] once it has stopped.
 */
sealed interface MultiRangeLivenessState
