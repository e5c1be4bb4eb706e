/*
 * Draws one purchasable gift-card row: a small card thumbnail and label on the left, and on the
 * right either a buy button or a progress spinner, depending on the loading flag. A tap anywhere
 * on the row goes through a guard that ignores taps while loading. The buy button calls onClick
 * directly. Sizes, colours and text come from the shared resources and theme.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The guard lambda is remembered with loading and onClick as keys, so it is rebuilt whenever
 * either changes. Otherwise it would keep an old loading value and could still start a purchase
 * while one is running.
 */
@Composable
fun GiftCardPurchaseItem(
    label: String,
    imageUrl: String,
    loading: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clicking the whole row buys the card, unless a purchase is already in progress
    val safeOnClick = remember(loading, onClick) { { if (!loading) onClick() } }
    // Clip comes before background, so the elevated surface colour is painted with rounded
    // corners. The click handler comes before padding, so the padded edge also takes taps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_2)))
                .background(colorResource(R.color.surface_color_elevated))
                .clickableWithoutRipple(onClick = safeOnClick)
                .padding(dimensionResource(R.dimen.spacing_4)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weight 1 lets this group fill the width left after the trailing spacer and the button or
        // spinner. A long label then wraps instead of pushing the right-hand control out of the
        // row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // All the thumbnail's flags are off, with no tag. Its click is a remembered empty
            // lambda, so the same instance is passed on every recomposition.
            SmallGiftCard(
                imageUrl = imageUrl,
                tagType = CardTagType.None,
                isSelected = false,
                isDisabled = false,
                shouldDisplaySkeleton = false,
                showShadow = false,
                onClick = remember { {} },
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // Weight 1 gives the label only the space left after the thumbnail and spacer.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold,
                color = colorResource(R.color.text_color_title),
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_3)))
        // Only one of the spinner and the button is shown. The button can take the raw onClick
        // because it only exists when loading is false.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.spacing_6)),
                color = colorResource(R.color.icon_color_primary),
                strokeWidth = dimensionResource(R.dimen.border_width_2),
            )
        } else {
            StandardPrimaryButton(
                text = stringResource(R.string.generic_buy),
                onClick = onClick,
                modifier = Modifier.maestroTag("gift_cards_purchase_item_button_buy"),
            )
        }
    }
}

@Preview
@Composable
internal fun GiftCardPurchaseItemPreview() {
    SatisTheme {
        // Loading is left at its default of false, so the preview shows the buy button rather than
        // the spinner.
        GiftCardPurchaseItem(
            label = "Gift Card Name",
            imageUrl = "https://example.com/image.png",
            onClick = {},
        )
    }
}
