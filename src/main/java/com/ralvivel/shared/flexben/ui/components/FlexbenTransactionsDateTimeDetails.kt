/*
 * Shows two dated fields as a pair of columns: a row of labels, a small gap, a row of matching
 * values, then spacing and a divider. The first text in each row takes all spare width, which
 * pushes the second text to the right edge. A preview fills the block from a sample transaction's
 * formatted expiration and top-up dates.
 */
package com.ralvivel.shared.flexben.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.utils.toLocalDateTime
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.extensions.formattedDate
import com.ralvivel.shared.flexben.ui.extensions.formattedExpirationDate

import java.util.Date

/**
 * Emits its children with no container of its own, so the caller's parent decides the stacking;
 * inside a Column they stack vertically, while inside a Row they would sit side by side.
 */
@Composable
fun FlexbenTransactionsDateTimeDetails(
    dateTimeLabel1: String,
    dateTime1: String,
    dateTimeLabel2: String,
    dateTime2: String
) {
    Spacer(
        modifier = Modifier.height(
            height = dimensionResource(R.dimen.spacing_4)
        )
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this label whatever width remains after the second label is measured.
        // The second label therefore always ends at the right edge.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = dateTimeLabel1,
            style = SatisTheme.typography.labelLarge
        )

        // Has no weight, so it takes its content width. Its start shifts with its text length, so
        // this label and the value below it share a right edge, not a left one.
        Text(
            text = dateTimeLabel2,
            style = SatisTheme.typography.labelLarge
        )
    }

    // The small spacing_1 gap keeps each value close to its label, while the spacing_4 gaps
    // separate the block from its neighbours.
    Spacer(
        modifier = Modifier.height(
            height = dimensionResource(R.dimen.spacing_1)
        )
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same weight as the label above, so both first-column texts start at the left edge.
        Text(
            modifier = Modifier.weight(weight = 1f),
            text = dateTime1,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )

        Text(
            text = dateTime2,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            )
        )
    }

    Spacer(
        modifier = Modifier.height(
            height = dimensionResource(R.dimen.spacing_4)
        )
    )

    SatisDivider()
}

@Preview(
    name = "Flexben Transactions Dates Time Details Preview",
    showBackground = true
)
@Composable
private fun FlexbenTransactionsDateTimeDetailsPreview() {
    // Every date comes from the current time, so the preview shows today's date in each field.
    val transaction = FlexbenTransaction(
        amountUnit = 1500L,
        insertDate = Date().toLocalDateTime(),
        paymentDate = Date().toLocalDateTime(),
        currency = "EUR",
        expirationDate = Date().toLocalDateTime(),
        id = "1",
        transactionPaymentId = "payment123",
        description = "Utilizzato presso Ristorante",
        type = FlexbenTransaction.ProductType.REIMBURSEMENT,
        status = FlexbenTransaction.Status.PENDING,
        nameFund = "Fondo cometa",
        beneficiaryName = "Mario Rossi",
        imageUrl = "https://example.com/image.png",
        label = "Buono Pasto"
    )

    // The theme wrapper lets the SatisTheme typography and colors resolve. The Column supplies
    // vertical stacking and the background.
    SatisTheme {
        Column(
            modifier = Modifier.background(
                color = SatisTheme.colorScheme.background
            )
        ) {
            FlexbenTransactionsDateTimeDetails(
                dateTimeLabel1 = "Expiration Date",
                dateTime1 = transaction.formattedExpirationDate,
                dateTimeLabel2 = "Top-up Date",
                dateTime2 = transaction.formattedDate
            )
        }
    }
}
