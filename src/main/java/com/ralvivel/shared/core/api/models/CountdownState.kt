/*
 * Countdown snapshot; a default instance means idle with zero elapsed time.
 */
package com.ralvivel.shared.core.api.models

import kotlin.time.Duration

data class CountdownState(
  val isRunning: Boolean = false,
  val elapsedTime: Duration = Duration.ZERO
)
