/*
 * Renders a transaction's amount block: a spacer, an uppercase amount label, then a row with the
 * signed amount and a status tag. The direction picks the sign and its color, and the status picks
 * which tag, if any, follows the amount.
 */
package com.ralvivel.shared.flexben.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tag.BeneficiaryStatusTag
import com.ralvivel.consumer.composables.tag.BeneficiaryStatusTagDefaults
import com.ralvivel.consumer.composables.tag.ConfirmedTransactionTag
import com.ralvivel.consumer.composables.tag.ScheduledTransactionTag
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction

/**
 * Emits sibling composables with no wrapper, so the caller's layout, such as a Column, arranges
 * the spacers, label and row.
 */
@Composable
fun FlexbenTransactionsAmountDetails(
    amount: Long,
    currency: String,
    direction: FlexbenTransaction.Direction?,
    status: FlexbenTransaction.Status?
) {
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
    Text(
        text = stringResource(R.string.generic_amount).uppercase(),
        style = SatisTheme.typography.labelLarge,
        modifier = Modifier.maestroTag("generic_amount")
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only an OUT direction shows a minus in the error text color; any other direction,
        // including null, shows a plus.
        val operation =
            if (direction == FlexbenTransaction.Direction.OUT) {
                OperationSymbol.Minus(
                    color = colorResource(R.color.txt_states_error)
                )
            } else {
                OperationSymbol.Plus(
                    color = colorResource(R.color.g_sys_1)
                )
            }
        // weight(1f) lets the amount take the row's leftover width, which pushes the status tag to
        // the trailing end.
        LargeAmountText(
            amount = amount,
            currency = currency,
            modifier = Modifier.weight(1f),
            symbol = operation
        )
        // A null status, or any status not listed here, shows no tag and leaves the amount alone
        // in the row.
        when (status) {
            FlexbenTransaction.Status.PENDING -> ScheduledTransactionTag(
                text = stringResource(R.string.generic_scheduled),
                modifier = Modifier.maestroTag("generic_scheduled")
            )

            FlexbenTransaction.Status.APPROVED -> ConfirmedTransactionTag()
            // REJECTED and CANCELED share one tag with the rejected label and failed colors, so
            // the UI does not tell them apart.
            FlexbenTransaction.Status.REJECTED,
            FlexbenTransaction.Status.CANCELED -> BeneficiaryStatusTag(
                title = stringResource(R.string.generic_rejected),
                colors = BeneficiaryStatusTagDefaults.failedColors,
                modifier = Modifier.maestroTag("generic_rejected")
            ) {}

            else -> {}
        }

    }
}

/**
 * Private composable that applies the theme around empty content.
 */
@Composable
private fun FlexbenTransactionsAmountDetailsPreview() {
    SatisTheme {

    }
}
