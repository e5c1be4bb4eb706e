package com.ralvivel.shared.savings.ui

import java.time.Period

/**
 * Shared constants for savings screens.
 */
internal object SavingsDefaults {
  /** Maximum range of the certificate of loss custom period picker. */
  val certificateOfLossMaxCustomPickerRangePeriod = Period.ofMonths(12)

  /** Interval between polls in milliseconds. */
  const val POLLING_DELAY_MS = 1_000L

  /** Maximum polling wait time in milliseconds. */
  const val POLLING_TIMEOUT_MS = 60_000L
}
