/*
 * Draws one row of a transaction list: a round icon, a title column and a right-hand column with
 * the amount and the status. TransactionItem first gets its colours and sign from
 * getTransactionAttributes, using the failed flag and the operation type. It then lays out the
 * fields of TransactionInfo in a Row. Taps hand the transaction id back to the caller. A preview
 * draws a sample decrement entry.
 */
package com.ralvivel.consumer.composables.transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tag.StatusTag
import com.ralvivel.consumer.composables.tag.StatusTagDefaults
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.composables.text.SmallAmountText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * When enabled, a tap passes info.id to onClick; when onClick is null the click action does
 * nothing, and showSymbol false drops the plus or minus sign.
 */
@Composable
fun TransactionItem(
    info: TransactionInfo,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: ((String) -> Unit)? = null,
    showSymbol: Boolean = true
) {
    // amountColor and statusColor always hold the same colour, because getTransactionAttributes
    // puts textColor in both slots.
    val (amountColor, statusColor, operationSymbol) = getTransactionAttributes(
        info.isFailedStatus,
        info.operationType
    )

    // Keyed on onClick and info, so the lambda is only rebuilt when one of them changes, and the
    // click modifier keeps the same instance across recompositions. The trailing Unit makes the
    // lambda return Unit rather than the Unit? of the safe call.
    val onClickAction = remember(onClick, info) {
        { onClick?.invoke(info.id); Unit }
    }

    Row(
        modifier = modifier
            .clickableWithRipple(enabled, onClick = onClickAction)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In preview or inspection mode a static drawable is shown instead of running an image
        // request.
        val iconPainter = if (LocalInspectionMode.current) {
            painterResource(id = R.drawable.loader_01)
        } else {
            // With Coil, loader_01 shows while loading, and placeHolderResId is used both when the
            // load fails and when the request data is null.
            rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(info.imageUrl)
                    .placeholder(R.drawable.loader_01)
                    .error(info.placeHolderResId)
                    .fallback(info.placeHolderResId)
                    .build()
            )
        }

        // The icon is capped at 48 dp wide and clipped to a circle, whatever the size of the
        // source image.
        Image(
            painter = iconPainter,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .widthIn(max = 48.dp)
                .clip(CircleShape)
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

        // weight(1f) gives this column all the width left over, so the amount column on the right
        // keeps its natural width and stays against the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = info.title,
                style = SatisTheme.typography.titleSmall
            )
            // The spacer is added together with the description, so an empty description leaves no
            // extra gap under the title.
            if (info.description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                Text(
                    text = info.description,
                    style = SatisTheme.typography.bodySmall
                )
            }
            // Grouped transactions get a tertiary-coloured tag, which carries a test tag so UI
            // tests can find it.
            if (info.showGroupedTransaction) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                StatusTag(
                    title = stringResource(R.string.investment_details_multiple_operations_title),
                    modifier = Modifier.maestroTag("investment_details_multiple_operations_title"),
                    colors = StatusTagDefaults.tertiaryColors
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // showSymbol false shows the amount without the operation's sign.
            SmallAmountText(
                amount = info.amountUnit,
                currency = info.currency,
                symbol = if (showSymbol) operationSymbol else OperationSymbol.None,
                amountColor = amountColor,
                currencyColor = statusColor
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The status text uses statusColor, so it greys out along with the amount when the
                // transaction has failed.
                Text(
                    text = info.operationStatus,
                    style = SatisTheme.typography.labelMedium.copy(color = statusColor)
                )
                // The status icon and its spacer are only drawn when showOperationIcon is true.
                if (info.showOperationIcon) {
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
                    Image(
                        painter = painterResource(info.operationStatusIcon),
                        contentDescription = "Icon Transaction"
                    )
                }
            }
        }
    }
}

@Composable
private fun getTransactionAttributes(
    isFailedStatus: Boolean,
    operationType: OperationType?
): Triple<Color, Color, OperationSymbol> {
    val textColor = if (isFailedStatus) {
        colorResource(R.color.txt_copy_placeholder)
    } else {
        colorResource(R.color.txt_copy_title)
    }
    val plusColor = if (isFailedStatus) {
        colorResource(R.color.txt_copy_placeholder)
    } else {
        colorResource(R.color.g_sys_1)
    }
    val minusColor = if (isFailedStatus) {
        colorResource(R.color.txt_copy_placeholder)
    } else {
        colorResource(R.color.txt_states_error)
    }
    val symbol = when (operationType) {
        OperationType.INCREMENT -> OperationSymbol.Plus(plusColor)
        OperationType.DECREMENT -> OperationSymbol.Minus(minusColor)
        else -> OperationSymbol.None
    }
    // The first two elements are the same colour, so the amount and its currency and status are
    // drawn alike.
    return Triple(textColor, textColor, symbol)
}

/**
 * Runs in inspection mode, so the icon is the loader drawable and the DECREMENT type shows the
 * 1000L amount with a minus sign.
 */
@Preview(showBackground = true)
@Composable
private fun TransactionItemPreview() {
    SatisTheme {
        TransactionItem(
            info = TransactionInfo(
                id = "preview",
                title = "Title",
                description = "Description",
                imageUrl = "",
                amountUnit = 1000L,
                currency = "EUR",
                operationType = OperationType.DECREMENT,
                operationStatus = "Completed",
                placeHolderResId = R.drawable.loader_01,
                operationStatusIcon = R.drawable.loader_01
            )
        )
    }
}
