/*
 * Renders one row of a gift-card purchase list: a brand image, the brand label with a status
 * badge, and the amount with the transaction date and an outcome icon, followed by a divider.
 * PurchaseItem wraps everything in SkeletonContainer(isLoading), and the children read
 * LocalSkeletonVisible or use skeletonable modifiers to switch between placeholder shapes and real
 * content. PurchaseItemStatusComponent maps the purchase's giftCardPurchaseStatus() to either a
 * coloured text or a SquaredChip. Several sizes differ between the loading and loaded states, so
 * the placeholders keep a usable shape before data arrives.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.chip.ChipDefaults
import com.ralvivel.consumer.composables.chip.SquaredChip
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.skeleton.LocalSkeletonVisible
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeleton
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.extensions.formatDate
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.PurchaseItemStatus

/**
 * Fractions of the weighted middle column's width. For example, a 200dp column gives a 160dp brand
 * label and, while loading, a 120dp status placeholder.
 */
private const val BRAND_LABEL_WIDTH_FRACTION = 0.8f
private const val STATUS_WIDTH_FRACTION = 0.6f
private val IMAGE_WIDTH = 72.dp
private val IMAGE_HEIGHT = 48.dp
/**
 * Minimum sizes passed to skeletonable. They give each text or row a placeholder size even when
 * its content is empty, such as a blank label from a null brand.
 */
private val BRAND_LABEL_MIN_HEIGHT = 20.dp
private val AMOUNT_MIN_WIDTH = 60.dp
private val AMOUNT_MIN_HEIGHT = 20.dp
private val DATE_MIN_WIDTH = 80.dp
private val DATE_MIN_HEIGHT = 16.dp
private val STATUS_MIN_HEIGHT = 24.dp

/**
 * The caller's modifier is applied only to the outer Column. The clickable inner Row starts from a
 * fresh Modifier, so caller padding or tags do not change the click area. If onClick is null, taps
 * are still captured but do nothing.
 */
@Composable
fun PurchaseItem(
    modifier: Modifier = Modifier,
    giftCardPurchase: GiftCardPurchase,
    isLoading: Boolean,
    onClick: ((GiftCardPurchase) -> Unit)? = null,
) {
    SkeletonContainer(isLoading) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickableWithoutRipple {
                        onClick?.invoke(giftCardPurchase)
                    }
                    .padding(dimensionResource(R.dimen.spacing_4)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val imageBorderRadius = dimensionResource(R.dimen.spacing_1)
                // The skeleton flag is read from the composition local rather than isLoading. The
                // image and the trailing icon follow whatever SkeletonContainer provides.
                val isSkeletonVisible = LocalSkeletonVisible.current
                // Clip and border use the same spacing_1 radius, so the stroke follows the rounded
                // corners of the image or placeholder.
                Box(
                    modifier =
                        Modifier
                            .size(width = IMAGE_WIDTH, height = IMAGE_HEIGHT)
                            .clip(RoundedCornerShape(imageBorderRadius))
                            .skeleton(isSkeletonVisible)
                            .border(
                                width = dimensionResource(R.dimen.border_width_1),
                                color = colorResource(R.color.color_stroke_default),
                                shape = RoundedCornerShape(imageBorderRadius),
                            ),
                ) {
                    // The network image is requested only when no skeleton is shown, so loading
                    // rows do not start image fetches. A null brand passes null as the request
                    // data.
                    if (!isSkeletonVisible) {
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(giftCardPurchase.brand?.imageUrl)
                                .crossfade(true)
                                .build(),
                            contentDescription = "Image",
                            modifier = Modifier.fillMaxSize(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
                // weight(1f) gives this column all width left after the fixed 72dp image, the
                // spacer and the amount column, so long labels shrink here rather than pushing the
                // amount off screen.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = giftCardPurchase.brand?.label.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth(BRAND_LABEL_WIDTH_FRACTION)
                            .skeletonable(minHeight = BRAND_LABEL_MIN_HEIGHT),
                        style = SatisTheme.typography.mosaicoTitleXxs,
                    )
                    // While loading, the gap grows from spacing_2 to spacing_3. The amount column
                    // uses the same rule, so both columns keep matching vertical rhythm.
                    Spacer(
                        modifier =
                            Modifier.height(
                                if (isLoading) {
                                    dimensionResource(R.dimen.spacing_3)
                                } else {
                                    dimensionResource(R.dimen.spacing_2)
                                },
                            ),
                    )
                    // The 60% width applies only while loading, giving the status placeholder a
                    // visible width. Once loaded, the status takes its natural width.
                    PurchaseItemStatusComponent(
                        modifier =
                            Modifier
                                .then(
                                    if (isLoading) {
                                        Modifier.fillMaxWidth(fraction = STATUS_WIDTH_FRACTION)
                                    } else {
                                        Modifier
                                    },
                                )
                                .skeletonable(minHeight = STATUS_MIN_HEIGHT),
                        purchase = giftCardPurchase,
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The amount is treated as cents with the purchase's currency code. The
                    // resulting string is right-aligned above the date.
                    val amountText = Money(
                        amountInCents = giftCardPurchase.amount,
                        currencyCode = giftCardPurchase.currency,
                    ).toStringWithDecimalsIfAny()

                    Text(
                        text = amountText,
                        modifier = Modifier.skeletonable(minWidth = AMOUNT_MIN_WIDTH, minHeight = AMOUNT_MIN_HEIGHT),
                        style = SatisTheme.typography.mosaicoTitleXxs,
                    )
                    Spacer(
                        modifier = Modifier.height(
                            if (isLoading) {
                                dimensionResource(R.dimen.spacing_3)
                            } else {
                                dimensionResource(R.dimen.spacing_2)
                            },
                        ),
                    )
                    Row(
                        modifier = Modifier.skeletonable(minWidth = DATE_MIN_WIDTH, minHeight = DATE_MIN_HEIGHT),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Computed once and used for both the icon shape and its tint, so the two
                        // always agree. Every status other than PURCHASE_FAILED gets the
                        // double-check icon in the positive colour.
                        val statusIsFailed = giftCardPurchase.giftCardPurchaseStatus() == PurchaseItemStatus.PURCHASE_FAILED
                        Text(
                            text = giftCardPurchase.transaction?.date?.time?.formatDate("dd MMM, HH:mm").orEmpty(),
                            style = SatisTheme.typography.mosaicoBodyXsRegular,
                        )
                        // The spacer and icon are skipped while the skeleton shows, so the
                        // placeholder row holds only the date text.
                        if (!isSkeletonVisible) {
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
                            Icon(
                                painter = painterResource(
                                    if (statusIsFailed) {
                                        R.drawable.ic_close_16
                                    } else {
                                        R.drawable.ic_double_check_16
                                    },
                                ),
                                contentDescription = null,
                                tint = colorResource(
                                    if (statusIsFailed) {
                                        R.color.text_color_negative_bold
                                    } else {
                                        R.color.icon_color_positive
                                    },
                                ),
                            )
                        }
                    }
                }
            }
            // The divider is inset horizontally by the same spacing_4 as the row padding, so it
            // lines up with the content edges.
            SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)))
        }
    }
}

/**
 * Each status gets a distinct visual: failed and redeemed show coloured text, and the other three
 * show a chip. The caller's modifier, which carries the skeleton sizing, is passed to whichever
 * branch renders.
 */
@Composable
private fun PurchaseItemStatusComponent(modifier: Modifier = Modifier, purchase: GiftCardPurchase) {
    when (purchase.giftCardPurchaseStatus()) {
        PurchaseItemStatus.PURCHASE_FAILED -> {
            // The text colour comes from copying the shared body style, so only the colour differs
            // from the date text. The failed state uses the same negative colour as the close icon
            // in PurchaseItem.
            Text(
                text = stringResource(R.string.gift_card_purchase_failed),
                modifier = modifier.maestroTag("gift_cards_purchase_item_text_failed"),
                style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                    color = colorResource(R.color.text_color_negative_bold),
                ),
            )
        }

        PurchaseItemStatus.ALREADY_REDEEMED -> {
            Text(
                text = stringResource(R.string.gift_card_redeemed_message),
                modifier = modifier.maestroTag("gift_cards_purchase_item_text_redeemed"),
                style = SatisTheme.typography.mosaicoBodyXsRegular.copy(
                    color = colorResource(R.color.text_color_info_bold),
                ),
            )
        }

        // Shares its label string with TO_ACTIVATE and is told apart only by warningColors. Unlike
        // the other branches, it adds no maestroTag.
        PurchaseItemStatus.IN_PROGRESS -> {
            SquaredChip(
                modifier = modifier,
                label = stringResource(R.string.gift_card_to_activate_message_v2),
                colors = ChipDefaults.warningColors,
            )
        }

        // TO_ACTIVATE and NOT_REDEEMED both use feedbackColors and differ in label and tag.
        PurchaseItemStatus.TO_ACTIVATE -> {
            SquaredChip(
                modifier = modifier.maestroTag("gift_cards_purchase_item_chip_to_activate"),
                label = stringResource(R.string.gift_card_to_activate_message_v2),
                colors = ChipDefaults.feedbackColors,
            )
        }

        PurchaseItemStatus.NOT_REDEEMED -> {
            SquaredChip(
                modifier = modifier.maestroTag("gift_cards_purchase_item_chip_not_redeemed"),
                label = stringResource(R.string.gift_card_not_redeemed_message),
                colors = ChipDefaults.feedbackColors,
            )
        }
    }
}

@Composable
@Preview
private fun PurchaseItemPreview() {
    SatisTheme {
    }
}
