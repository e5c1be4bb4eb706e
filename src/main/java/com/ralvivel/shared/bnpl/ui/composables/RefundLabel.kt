/*
 * Shows a short refund note for an instalment only when its status reason is REFUNDED_PARTIALLY. A
 * paid instalment reads as partially refunded, and a scheduled one reads as having a reduced
 * amount. The text and the test tag come from two when blocks with the same conditions, so both
 * must be changed together. Every other combination renders nothing.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.bnpl.ui.models.InstallmentData

@Composable
fun RefundLabel(
    installmentData: InstallmentData,
) {
    // A null here is what suppresses the label; for example, REFUNDED_PARTIALLY with a CANCELED
    // icon matches neither branch.
    val text: String? = when {
        installmentData.statusReason == Installment.InstallmentStatusReason.REFUNDED_PARTIALLY && installmentData.verticalProgressConfig.bnplIconType == BnplIconType.PAID -> stringResource(R.string.generic_partially_refunded)
        installmentData.statusReason == Installment.InstallmentStatusReason.REFUNDED_PARTIALLY && installmentData.verticalProgressConfig.bnplIconType == BnplIconType.SCHEDULED -> stringResource(R.string.generic_amount_reduced)
        else -> null
    }

    // The tag is only read when text is non-null, so the empty fallback is never attached to a
    // Text.
    val testTag: String = when {
        installmentData.statusReason == Installment.InstallmentStatusReason.REFUNDED_PARTIALLY && installmentData.verticalProgressConfig.bnplIconType == BnplIconType.PAID -> "generic_partially_refunded"
        installmentData.statusReason == Installment.InstallmentStatusReason.REFUNDED_PARTIALLY && installmentData.verticalProgressConfig.bnplIconType == BnplIconType.SCHEDULED -> "generic_amount_reduced"
        else -> ""
    }

    text?.let {
        Text(
            text = it,
            modifier = Modifier.maestroTag(testTag),
            style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                color = colorResource(R.color.text_color_body),
            ),
            textAlign = TextAlign.Start,
        )
    }
}
