/*
 * Defines fixed VerticalConfig presets, each pairing a BnplIconType with a colour resource and a
 * progress line style. The failure states, failed and in progress after a failure, use the warning
 * colour and a fragmented line. All other presets draw a full line.
 */
package com.ralvivel.shared.bnpl.ui

import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.bnpl.ui.models.VerticalConfig
import com.ralvivel.shared.bnpl.ui.models.VerticalProgressLine

val done = VerticalConfig(
        BnplIconType.PAID, paidColor, VerticalProgressLine.FULL
    )

/**
 * Scheduled and canceled use the neutral stroke colour. Paid, in-progress and refunded presets use
 * the positive colour.
 */
val scheduled = VerticalConfig(
        BnplIconType.SCHEDULED, defaultColor, VerticalProgressLine.FULL
    )

val inProgress = VerticalConfig(
        BnplIconType.PROGRESS, paidColor, VerticalProgressLine.FULL
    )

val inProgressAfterFailed = VerticalConfig(
        BnplIconType.PROGRESS_AFTER_FAILED, failedColor, VerticalProgressLine.FRAGMENTED
    )

val failed = VerticalConfig(
        BnplIconType.FAILED, failedColor, VerticalProgressLine.FRAGMENTED
    )

val refunded = VerticalConfig(
        BnplIconType.REFUNDED, paidColor, VerticalProgressLine.FULL
    )

val canceled = VerticalConfig(
        BnplIconType.CANCELED, defaultColor, VerticalProgressLine.FULL
    )
