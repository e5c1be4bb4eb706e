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
 * Top-level vals shared by the lists below, so the same instance can appear more than once in one
 * list.
 */
val installmentScheduled = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.SCHEDULED,
        iconColor = defaultColor,
        verticalProgressLine = VerticalProgressLine.FULL
    ),
    customAmount = "81€",
    date = "17 June",
    subTitle = "In 60 days"
)

val installmentProgress = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.PROGRESS,
        iconColor = paidColor,
        verticalProgressLine = VerticalProgressLine.FULL
    ),
    customAmount = "81€",
    date = "17 June",
    subTitle = "In 60 days"
)

/**
 * An in-progress state after a failed attempt: the PROGRESS icon with the warning colour, a
 * fragmented line and the retry history in dropDownList.
 */
val installmentDataProgressAfterFailed = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.PROGRESS,
        iconColor = R.color.icon_color_warning,
        verticalProgressLine = VerticalProgressLine.FRAGMENTED
    ),
    customAmount = "80€",
    date = "In progress",
    subTitle = "May 17",
    subtitleSubject = "2",
    warningText = "Since your Balance was not enough, we’re using the backup bank account.",
    actionChips = listOf(Installment.ActionChip("Learn More", Installment.Actions.LEARN_MORE)),
    dropDownList = listOf("Hide failed try", "Failed on May 17", "Failed on May 20")
)

/**
 * Paid and refunded set hasIconAnimation and the positive colour. The other mocks leave the
 * animation flag at its default.
 */
val installmentDataPaid = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.PAID,
        iconColor = R.color.icon_color_positive,
        verticalProgressLine = VerticalProgressLine.FULL
    ),
    customAmount = "100",
    supportingAmount = "0€",
    date = "Paid",
    subTitle = "May 17",
    hasIconAnimation = true
)

/**
 * Same warning colour and fragmented line as the after-failure state, but it offers a top-up chip
 * instead of learn more.
 */
val installmentDataFailed = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.FAILED,
        iconColor = R.color.icon_color_warning,
        verticalProgressLine = VerticalProgressLine.FRAGMENTED
    ),
    customAmount = "80€",
    date = "Failed",
    subTitle = "May 17",
    subtitleSubject = "2",
    subTitleAfterSubject = "It might",
    warningText = "Since your Balance was not enough, we’re using the backup bank account.",
    actionChips = listOf(Installment.ActionChip("Top-up Balance", Installment.Actions.TOP_UP)),
    dropDownList = listOf("Hide failed try", "Failed on May 17", "Failed on May 20")
)

/**
 * The empty dropdown is given explicitly, while paid leaves dropDownList unset.
 */
val installmentDataRefunded = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.REFUNDED,
        iconColor = R.color.icon_color_positive,
        verticalProgressLine = VerticalProgressLine.FULL
    ),
    customAmount = "100",
    supportingAmount = "0€",
    date = "Refunded",
    subTitle = "May 17",
    hasIconAnimation = true,
    dropDownList = emptyList()
)

val installmentCanceled = InstallmentData(
    "",
    verticalConfig = VerticalConfig(
        bnplIconType = BnplIconType.CANCELED,
        iconColor = defaultColor,
        verticalProgressLine = VerticalProgressLine.FULL
    ),
    customAmount = "81€",
    date = "Canceled",
    subTitle = ""
)

/**
 * installmentScheduled is listed twice, so two entries share one object.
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

val genericDetailSettlement2: List<InstallmentData> = listOf(
    installmentDataPaid,
    installmentScheduled,
    installmentScheduled
)
