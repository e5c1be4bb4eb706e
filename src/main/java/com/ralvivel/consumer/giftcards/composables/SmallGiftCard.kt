/*
 * Draws a small, fixed-size, clickable gift card tile. The tile shows a remote image, a progress
 * spinner during navigation, and a promo tag pinned to its top-end corner. The outer skeleton
 * container follows shouldDisplaySkeleton. A nested container around the tag also follows
 * isTagLoading, so the tag can keep shimmering after the card has loaded. The Card is placed first
 * in the outer Box and the tag second, so the tag is drawn over the card's corner.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The card is always 72 by 48 dp, whatever size the caller passes in modifier, because that
 * modifier only applies to the outer Box.
 */
private val SmallCardWidth = 72.dp
private val SmallCardHeight = 48.dp
private val ProgressIndicatorStrokeWidth = 2.dp

@Composable
internal fun SmallGiftCard(
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    tagType: CardTagType = CardTagType.None,
    isSelected: Boolean = false,
    isDisabled: Boolean = false,
    showShadow: Boolean = true,
    shouldDisplaySkeleton: Boolean = false,
    isLoyaltyEnabled: Boolean = false,
    isTagLoading: Boolean = false,
    isNavigationLoading: Boolean = false,
    onClick: () -> Unit
) {
    SkeletonContainer(shouldDisplaySkeleton) {
        Box(modifier = modifier) {
            // Clicks are turned off while disabled and also while isNavigationLoading is true, so
            // onClick cannot fire again until loading clears.
            Card(
                onClick = onClick,
                enabled = !isDisabled && !isNavigationLoading,
                modifier = Modifier.size(SmallCardWidth, SmallCardHeight).skeletonable(),
                elevation = CardDefaults.cardElevation(defaultElevation = if (showShadow) 2.dp else 0.dp),
                border = if (isSelected) {
                    // The highlight border reuses the 2.dp stroke width; a null border means
                    // unselected cards draw none.
                    BorderStroke(ProgressIndicatorStrokeWidth, MaterialTheme.colorScheme.primary)
                } else {
                    null
                }
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // No image request while the skeleton shows or when the URL is blank.
                    if (!shouldDisplaySkeleton && imageUrl.isNotBlank()) {
                        // Coil loads the image with a crossfade. FillBounds stretches it to the
                        // card's shape without keeping its aspect ratio, and matchParentSize fills
                        // the Box without changing how the Box is measured.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                    // The spinner comes after the image in the centered Box, so it is drawn on top
                    // of it.
                    if (isNavigationLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(dimensionResource(R.dimen.spacing_5)),
                            strokeWidth = ProgressIndicatorStrokeWidth,
                        )
                    }
                }
            }
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                SkeletonContainer(shouldDisplaySkeleton || isTagLoading) {
                    // The tag is composed during either skeleton state even when tagType is None,
                    // so the placeholder has something to shimmer. Its minimum size is spacing_10
                    // by spacing_5, and it is moved down by spacing_2.
                    if (shouldDisplaySkeleton || isTagLoading || tagType != CardTagType.None) {
                        PromoTag(
                            modifier = Modifier
                                .offset(y = dimensionResource(R.dimen.spacing_2))
                                .skeletonable(
                                    minWidth = dimensionResource(R.dimen.spacing_10),
                                    minHeight = dimensionResource(R.dimen.spacing_5)
                                ),
                            tagType = tagType,
                            isLoyaltyEnabled = isLoyaltyEnabled
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun SmallGiftCardPreview() {
    SatisTheme {
        // The URL is blank and no skeleton or loading flag is set, so the preview shows an empty
        // card with only the discount tag.
        SmallGiftCard(
            modifier = Modifier.size(72.dp, 48.dp),
            tagType = CardTagType.Discount("10%"),
            onClick = {}
        )
    }
}
