/*
 * Renders a transaction receipt inside a standard bottom sheet: a header row with a circular
 * remote image, a title and an optional subtitle, then a divider, then a transaction block with
 * the date, signed amount, status tag and optional balance. The public composable shows either a
 * fixed-height loading box or the receipt. In the receipt case, the caller's extra content is
 * appended to the same column. Each private composable reads one details object and lays it out
 * with theme typography and dimension resources. A preview feeds sample data through the public
 * entry point.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.progress.OldLoadingBox
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.extensions.capitalize
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun TransactionBottomSheetContent(
    header: HeaderDetails,
    transaction: TransactionDetails,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    StandardBottomSheetContent(
        modifier = modifier
    ) {

        // While loading, the header, the transaction and the caller's content are all skipped. The
        // box has a fixed 200dp height, so the sheet keeps a visible size instead of collapsing.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                OldLoadingBox()
            }
        } else {
            ReceiptHeader(
                header,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )

            SatisDivider(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3))
            )

            ReceiptTransaction(
                transaction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            )

            // Caller content runs in the sheet's column scope after the transaction block, so it
            // can use column modifiers such as weight. It is only emitted when not loading.
            content()
        }
    }
}

@Composable
private fun ReceiptHeader(
    details: HeaderDetails,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The same placeholder resource is set for the in-flight, error and null-data cases, so the
    // circle always has an image to draw whatever happens to the URL request.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(details.imageUrl)
            .crossfade(true)
            .placeholder(details.placeholderRes)
            .error(details.placeholderRes)
            .fallback(details.placeholderRes)
            .build()
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the avatar as decorative for accessibility. Crop
        // scaling fills the whole 48dp circle instead of letterboxing non-square images.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        Column {
            Text(
                text = details.title,
                style = SatisTheme.typography.titleSmall
            )
            // An empty subtitle drops both the text and its spacer, so the title stays alone and
            // the row's vertical centering still lines it up with the image.
            if (details.subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                Text(
                    text = details.subtitle,
                    style = SatisTheme.typography.labelLarge
                )
            }
        }
    }
}

@Composable
private fun ReceiptTransaction(
    details: TransactionDetails,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        // date
        if (details.date.isNotEmpty()) {
            Text(
                text = details.date,
                style = SatisTheme.typography.labelLarge
            )
            // The spacer sits inside the date check, so an empty date leaves no leftover gap above
            // the amount row.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
        }

        // amount
        val amountUnit = details.amountUnit
        val currency = details.currency
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the IN direction gets a plus symbol, and every other direction value falls to
            // the minus branch. For example, the preview's OUT transaction of -400 is drawn with
            // the error-coloured minus.
            val symbol = if (details.direction == TransactionDetails.Direction.IN) {
                OperationSymbol.Plus(color = colorResource(R.color.g_sys_1))
            } else {
                OperationSymbol.Minus(color = colorResource(R.color.txt_states_error))
            }
            // Giving the amount weight 1f makes it take all the width the status tag does not
            // need, which pushes the tag to the row's trailing edge.
            LargeAmountText(
                amount = amountUnit,
                currency = currency,
                modifier = Modifier.weight(1f),
                symbol = symbol
            )

            // Status Tag
            details.StatusTag()
        }

        // balance
        if (details.balanceAmountUnit != null) {
            // The whole balance section, including its top spacing, only appears when a balance
            // amount is present. A null balance ends the column right after the amount row.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label is lowercased before the capitalize extension runs, so its displayed
                // casing comes from that extension rather than from however the string resource is
                // cased.
                val title =
                    stringResource(R.string.profile_transaction_single_balance).lowercase()
                Text(
                    text = title.capitalize(),
                    style = SatisTheme.typography.labelLarge
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                // The balance is shown in the same currency as the transaction amount, because
                // there is no separate balance currency field.
                MediumAmountText(
                    amount = details.balanceAmountUnit,
                    currency = details.currency,
                )
            }
        }
    }
}

@Preview
@Composable
private fun TransactionBottomSheetContentPreview() {
    SatisTheme {
        // The preview uses the non-loading path with a null balance and the default empty content
        // lambda, so it shows the header, the date and the signed amount but no balance section.
        TransactionBottomSheetContent(
            header = HeaderDetails(
                imageUrl = "",
                placeholderRes = R.drawable.ic_ralvivel_white,
                title = "Corner Bistro",
                subtitle = "NFC Payment"
            ),
            transaction = TransactionDetails(
                date = "2 marzo 2026 · 11:23",
                amountUnit = -400,
                balanceAmountUnit = null,
                currency = "EUR",
                status = TransactionDetails.Status.CONFIRMED,
                direction = TransactionDetails.Direction.OUT
            )
        )
    }
}
