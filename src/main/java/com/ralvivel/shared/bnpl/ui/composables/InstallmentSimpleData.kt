/*
 * Draws one row of an installment timeline. On the left is a status icon with vertical connector
 * segments in the configured line color. Beside it are the title, description and refund label,
 * with the amounts pushed to the right edge. The connector below the icon starts at 48 dp for
 * partially refunded installments and 24 dp otherwise. A scheduled icon moves 12 dp of that
 * connector above the icon, and the text side adds a matching 12 dp spacer so both sides shift
 * together.
 */
package com.ralvivel.shared.bnpl.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.ralvivel.bnpl.api.models.Installment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.bnpl.ui.models.BnplIconType
import com.ralvivel.shared.bnpl.ui.models.InstallmentData

@Composable
fun InstallmentSimpleData(
    installmentData: InstallmentData,
    isLast: Boolean?,
) {
    // Declared as var because the scheduled branch reduces it before the lower segment reads it.
    // For example, a partially refunded scheduled row gets 12 dp above the icon and 48 − 12 = 36
    // dp below it.
    var lineHeight = if (installmentData.statusReason == Installment.InstallmentStatusReason.REFUNDED_PARTIALLY) 48.dp else 24.dp

    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // This subtraction has to run before the lower Box is composed, because that Box reads
            // lineHeight when it is built.
            if (installmentData.verticalProgressConfig.bnplIconType == BnplIconType.SCHEDULED) {
                // The segment above the icon takes part of the line height below it
                lineHeight -= 12.dp
                Box(
                    modifier = Modifier
                        .height(12.dp)
                        .offset(y = (-0.5).dp)
                        .width(5.dp)
                        .background(colorResource(installmentData.verticalProgressConfig.lineColor)),
                )
            }

            BnplIcon(installmentData.verticalProgressConfig.bnplIconType)

            // isLast is nullable, and only an explicit false draws the connector below. A null
            // value behaves like true and ends the line at this row.
            if (isLast == false) {
                Box(
                    modifier = Modifier
                        .height(lineHeight)
                        .offset(y = (-0.5).dp)
                        .width(5.dp)
                        .background(colorResource(installmentData.verticalProgressConfig.lineColor)),
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_3),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Uses the same condition as the 12 dp segment above the icon, so the text moves
                // down by the same amount in scheduled rows.
                if (installmentData.verticalProgressConfig.bnplIconType == BnplIconType.SCHEDULED) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // A null title renders as empty text, so the spacing below it is still kept.
                Text(
                    text = installmentData.title ?: "",
                    style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                        color = colorResource(R.color.text_color_title),
                    ),
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                Text(
                    text = installmentData.description,
                    style = SatisTheme.typography.mosaicoBodySmRegular,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                RefundLabel(installmentData)
            }

            // The weighted spacer takes all leftover width in the Row, which pushes the amount
            // texts to its end.
            Spacer(modifier = Modifier.weight(1F))

            // For refunds the original amount is shown struck through before the total. A null
            // originalAmount still adds an empty text and the spacer after it.
            if (installmentData.isRefund) {
                Text(
                    text = installmentData.originalAmount ?: "",
                    style = SatisTheme.typography.mosaicoTitleXxs.copy(
                        color = colorResource(R.color.text_color_placeholder),
                        textDecoration = TextDecoration.LineThrough,
                    ),
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
            }

            Text(
                text = installmentData.totalAmount ?: "",
                style = SatisTheme.typography.mosaicoTitleXxs,
            )
        }
    }
}
