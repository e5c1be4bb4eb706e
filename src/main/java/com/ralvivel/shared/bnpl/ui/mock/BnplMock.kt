/*
 * Defines fixed sample InstallmentData values, one per installment state, each pairing a
 * VerticalConfig (icon type, line colour, full or fragmented line) with display strings. The
 * failed-related samples use the warning colour and a fragmented line, and carry failedTry,
 * sddDescription, an action chip and accordion rows. The other samples use a full line. Three
 * lists at the end combine these samples into ordered settlement sequences.
 */
package com.ralvivel.shared.bnpl.ui.mock

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.bnpl.ui.defaultColor
import com.ralvivel.shared.bnpl.ui.paidColor
import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.bnpl.ui.models.InstallmentData
import com.ralvivel.shared.bnpl.ui.models.VerticalConfig
import com.ralvivel.shared.bnpl.ui.models.VerticalProgressLine

/**
 * The scheduled sample uses defaultColor. installmentProgress below differs from it only in its
 * PROGRESS icon and paidColor.
 */
val installmentScheduled = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.SCHEDULED,
        lineColor = defaultColor,
        lineType = VerticalProgressLine.FULL
    ),
    totalAmount = "81€",
    title = "17 June",
    description = "In 60 days"
)

val installmentProgress = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.PROGRESS,
        lineColor = paidColor,
        lineType = VerticalProgressLine.FULL
    ),
    totalAmount = "81€",
    title = "17 June",
    description = "In 60 days"
)

/**
 * Shares the warning colour, fragmented line, failedTry and accordion rows with
 * installmentDataFailed, but offers a LEARN_MORE chip instead of TOP_UP and sets no sddTitle.
 */
val installmentDataProgressAfterFailed = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.PROGRESS,
        lineColor = R.color.icon_color_warning,
        lineType = VerticalProgressLine.FRAGMENTED
    ),
    totalAmount = "80€",
    title = "In progress",
    description = "May 17",
    failedTry = "2",
    sddDescription = "Since your Balance was not enough, we’re using the backup bank account.",
    actionChips = listOf(Installment.ActionChip("Learn More", Installment.Actions.LEARN_MORE)),
    accordionData = listOf("Hide failed try", "Failed on May 17", "Failed on May 20")
)

/**
 * Paid and refunded use the positive colour.
 */
val installmentDataPaid = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.PAID,
        lineColor = R.color.icon_color_positive,
        lineType = VerticalProgressLine.FULL
    ),
    totalAmount = "100",
    originalAmount = "0€",
    title = "Paid",
    description = "May 17"
)

/**
 * accordionData holds three strings, and two of them are failure dates, matching failedTry "2".
 */
val installmentDataFailed = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.FAILED,
        lineColor = R.color.icon_color_warning,
        lineType = VerticalProgressLine.FRAGMENTED
    ),
    totalAmount = "80€",
    title = "Failed",
    description = "May 17",
    failedTry = "2",
    sddTitle = "It might",
    sddDescription = "Since your Balance was not enough, we’re using the backup bank account.",
    actionChips = listOf(Installment.ActionChip("Top-up Balance", Installment.Actions.TOP_UP)),
    accordionData = listOf("Hide failed try", "Failed on May 17", "Failed on May 20")
)

/**
 * Differs from installmentDataPaid only in its icon, its title and an explicit empty
 * accordionData.
 */
val installmentDataRefunded = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.REFUNDED,
        lineColor = R.color.icon_color_positive,
        lineType = VerticalProgressLine.FULL
    ),
    totalAmount = "100",
    originalAmount = "0€",
    title = "Refunded",
    description = "May 17",
    accordionData = emptyList()
)

/**
 * Like the scheduled sample, this uses defaultColor, and it leaves description empty.
 */
val installmentCanceled = InstallmentData(
    "",
    verticalProgressConfig = VerticalConfig(
        bnplIconType = BnplIconType.CANCELED,
        lineColor = defaultColor,
        lineType = VerticalProgressLine.FULL
    ),
    totalAmount = "81€",
    title = "Canceled",
    description = ""
)

/**
 * The same installmentScheduled object appears twice, so the list has three entries but only two
 * distinct instances.
 */
val genericSettlement: List<InstallmentData> = listOf(
    installmentDataProgressAfterFailed,
    installmentScheduled,
    installmentScheduled
)

val genericDetailSettlement: List<InstallmentData> = listOf(
    installmentCanceled,
    installmentDataFailed,
    installmentScheduled
)

/**
 * A paid installment followed by two references to the same scheduled sample.
 */
val genericDetailSettlement2: List<InstallmentData> = listOf(
    installmentDataPaid,
    installmentScheduled,
    installmentScheduled
)
