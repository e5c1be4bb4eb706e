package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

private val SmallCardWidth = 72.dp
private val SmallCardHeight = 48.dp
private val ProgressIndicatorStrokeWidth = 2.dp

@Composable
internal fun SmallGiftCard(
    modifier: Modifier = Modifier,
    title: String = "",
    type: CardTagType = CardTagType.None,
    isHighlighted: Boolean = false,
    isLoading: Boolean = false,
    isLoyaltyEnabled: Boolean = false,
    isTagLoading: Boolean = false,
    onClick: () -> Unit
) {
    SkeletonContainer(isLoading) {
        Box(modifier = modifier) {
            Card(
                onClick = onClick,
                modifier = Modifier.size(SmallCardWidth, SmallCardHeight),
                border = if (isHighlighted) {
                    // The highlight border reuses the 2.dp stroke width; a null border means
                    // unhighlighted cards draw none.
                    BorderStroke(ProgressIndicatorStrokeWidth, MaterialTheme.colorScheme.primary)
                } else {
                    null
                }
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // One line keeps the title inside the fixed 48.dp height.
                    Text(text = title, maxLines = 1)
                }
            }
            // The tag sits in the outer Box, not inside the Card, so it overlays the card's
            // top-right corner instead of being clipped by it.
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                // The tag is composed while the card or the tag is loading even if type is None,
                // so the skeleton has a placeholder to draw in that corner; otherwise it only
                // appears for a real tag type.
                if (isLoading || isTagLoading || type != CardTagType.None) {
                    PromoTag(
                        modifier = Modifier
                            .offset(y = dimensionResource(R.dimen.spacing_2))
                            .skeletonable(
                                width = dimensionResource(R.dimen.spacing_10),
                                height = dimensionResource(R.dimen.spacing_5)
                            ),
                        tagType = type,
                        isLoyaltyEnabled = isLoyaltyEnabled
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun SmallGiftCardPreview() {
    SatisTheme {
        SmallGiftCard(
            title = "title",
            modifier = Modifier.size(72.dp, 48.dp),
            type = CardTagType.Cashback("10%"),
            onClick = {}
        )
    }
}
