/*
 * Renders one transaction entry as a tappable card row: a round merchant image, the name and
 * amounts on the first line, the description and optional date on the second, and a trailing
 * chevron. The composable keeps no state of its own. Every text, amount and colour choice is read
 * from the TransactionBnplInfo it receives, and taps go straight to the caller's onClick. A
 * private preview shows the row with sample data inside SatisTheme.
 */
package com.ralvivel.consumer.bnpl.presentation.home.components

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.ralvivel.consumer.bnpl.presentation.home.models.TransactionBnplInfo
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.text.SmallAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateless row. Recomposition with a new TransactionBnplInfo redraws everything, and only the
 * image painter is remembered across recompositions.
 */
@Composable
fun BnplTransactionItem(onClick: () -> Unit, transactionInfo: TransactionBnplInfo) {
    SatisCard(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_4),
            vertical = dimensionResource(R.dimen.spacing_1),
        ),
        containerColor = colorResource(R.color.surface_color_base),
        borderColor = colorResource(R.color.color_stroke_default),
        borderRadius = dimensionResource(R.dimen.spacing_4),
    ) {
        // The click modifier comes before padding, so the tappable area and ripple cover the
        // padded inner space as well as the content.
        Row(
            modifier = Modifier
                .clickableWithRipple(onClick = onClick)
                .padding(dimensionResource(R.dimen.spacing_4)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Static placeholder in previews, remote merchant image otherwise
            val placeholder =
                with(LocalInspectionMode.current) {
                    // LocalInspectionMode is true when rendering inside Android Studio's preview,
                    // where Coil cannot fetch network images. Using the local drawable there keeps
                    // the preview renderable.
                    if (this) {
                        painterResource(R.drawable.loader_01)
                    } else {
                        // Coil shows loader_01 while the request runs and replaces it with the
                        // store-front icon if loading fails. A successful load shows the fetched
                        // image.
                        rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(transactionInfo.image)
                                .placeholder(R.drawable.loader_01)
                                .error(R.drawable.ic_store_front_48)
                                .build()
                        )
                    }
                }

            // Only the width is capped at 48dp. ContentScale.Fit keeps the aspect ratio inside
            // that bound before the circle clip. A null contentDescription marks the image as
            // decorative for accessibility services.
            Image(
                modifier = Modifier
                    .widthIn(max = 48.dp)
                    .clip(CircleShape),
                painter = placeholder,
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))

            // weight(1f) gives this column all width left after the image, the spacers and the
            // chevron. Long text therefore truncates instead of pushing the chevron off the card.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted name is measured after the unweighted amount row. The amounts
                    // always keep their full width, and the name is cut to one line with an
                    // ellipsis.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = transactionInfo.name,
                        style = SatisTheme.typography.mosaicoTitleXxs.copy(
                            color = colorResource(R.color.text_color_title),
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // For refunds the original amount is drawn first, struck through in the
                        // placeholder colour and with no operation symbol. The current amount
                        // follows it after a small gap.
                        if (transactionInfo.isRefund) {
                            SmallAmountText(
                                money = Money(transactionInfo.originalAmount, transactionInfo.currency),
                                showCurrency = true,
                                symbol = OperationSymbol.None,
                                amountColor = colorResource(R.color.text_color_placeholder),
                                textDecoration = TextDecoration.LineThrough,
                            )
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
                        }
                        // This call sets no symbol, so the sign shown is whatever SmallAmountText
                        // uses by default.
                        SmallAmountText(
                            money = Money(transactionInfo.amount, transactionInfo.currency),
                            showCurrency = true,
                            amountColor = colorResource(R.color.text_color_title),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description is weighted like the name, so the date keeps its natural
                    // width and the description truncates.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = transactionInfo.description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = SatisTheme.typography.mosaicoBodyXs.copy(
                            color = if (transactionInfo.isFailed) {
                                colorResource(R.color.text_color_warning)
                            } else {
                                colorResource(R.color.text_color_body)
                            },
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                    // When the date is empty, no Text is emitted at all, and the weighted
                    // description fills the whole second line.
                    if (transactionInfo.date.isNotEmpty()) {
                        Text(
                            text = transactionInfo.date,
                            style = SatisTheme.typography.mosaicoBodyXs.copy(
                                color = colorResource(R.color.text_color_title),
                            ),
                        )
                    }
                }
            }

            // This gap separates the text column from the chevron, which signals that the row
            // opens a detail view through onClick.
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
            RegularChevronRightIcon(
                color = colorResource(R.color.icon_color_primary),
            )
        }
    }
}

/**
 * The preview wraps the row in SatisTheme so the typography and colour lookups resolve. Inspection
 * mode makes the image branch use the local drawable, so the preview's image value is never
 * requested.
 */
@Preview(showBackground = true)
@Composable
private fun TransactionItemPreview() {
    SatisTheme {
        BnplTransactionItem(
            onClick = {},
            transactionInfo = TransactionBnplInfo(
                name = "Store name",
                amount = 10L,
                currency = "EUR",
                date = "Oggi",
                settlementId = "123",
                image = "",
                description = "",
                originalAmount = 0L,
            )
        )
    }
}
