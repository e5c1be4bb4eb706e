package com.bribetra.dot.autocapture

/**
 * The capture process has stopped.
 */
object IdleState : MultiRangeLivenessState
