/*
 * Turns signed Long amounts into EarnState values and clamps a Float fraction to a whole percent
 * string, so 0.456f gives "46%".
 */
package com.ralvivel.shared.invest.ui.extensions

import com.ralvivel.shared.invest.ui.model.EarnState
import kotlin.math.roundToInt

/**
 * Zero maps to DRAW, positive to PROFIT and negative to LOST.
 */
internal fun Long.earnedAllTimeState() = if (this == 0L) EarnState.DRAW else if (this > 0) EarnState.PROFIT else EarnState.LOST

/**
 * Uses the same sign rule as earnedAllTimeState, so -5L gives LOST.
 */
internal fun Long.earnedLastMonthState() = if (this == 0L) EarnState.DRAW else if (this > 0) EarnState.PROFIT else EarnState.LOST

/**
 * Converte la percentuale [0,1] in una stringa con simbolo %
 */
internal fun Float.progressPercent() = "${(this.coerceIn(0f, 1f) * 100).roundToInt()}%"
