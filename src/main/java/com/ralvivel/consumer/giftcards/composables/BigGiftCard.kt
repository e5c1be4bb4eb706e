package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.skeleton.LocalSkeletonVisible
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeleton
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.giftcards.home.models.CardTagType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Shared by the image box, the navigation overlay and the label so that all three line up at the
 * same 156 dp width.
 */
private val BigCardWidth = 156.dp
private val BigCardHeight = 104.dp
private val ProgressIndicatorStrokeWidth = 2.5.dp

/**
 * Draws a gift card tile: a fixed-size rounded image box with an optional promo tag pinned to its
 * bottom edge, then a centred two-line label. Three flags drive its states: isLoading skeletons
 * the whole card, isTagLoading skeletons only the tag, and isNavigationLoading dims the image,
 * shows a spinner and blocks further clicks. The image is requested only when the skeleton is off
 * and imageUrl is not blank.
 */
@Composable
fun BigGiftCard(
    modifier: Modifier = Modifier,
    label: String,
    imageUrl: String,
    tagType: CardTagType = CardTagType.None,
    isLoyaltyEnabled: Boolean = false,
    isLoading: Boolean = false,
    isTagLoading: Boolean = false,
    isNavigationLoading: Boolean = false,
    onClick: () -> Unit,
) {
    SkeletonContainer(isLoading) {
        // Clicks are disabled while isNavigationLoading is true, so repeated taps during
        // navigation do not call onClick again.
        Column(
            modifier = modifier.clickableWithoutRipple(enabled = !isNavigationLoading, onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // BottomCenter anchors the promo tag to the bottom edge of the image, and later
            // children in this Box are drawn over earlier ones.
            Box(contentAlignment = Alignment.BottomCenter) {
                // The skeleton state is read from the composition local provided by the
                // surrounding container rather than from isLoading directly.
                val isSkeletonVisible = LocalSkeletonVisible.current
                val cornerRadius = dimensionResource(R.dimen.spacing_2)
                // Clipping comes before the background or skeleton, so either one is rounded; the
                // border reuses the same corner radius so its outline matches the clip.
                Box(
                    modifier =
                        Modifier
                            .size(width = BigCardWidth, height = BigCardHeight)
                            .clip(RoundedCornerShape(cornerRadius))
                            .then(
                                if (isSkeletonVisible) Modifier.skeleton(true) else Modifier.background(colorResource(R.color.bg_card_neutral))
                            )
                            .border(
                                dimensionResource(R.dimen.border_width_1),
                                colorResource(R.color.color_stroke_default),
                                RoundedCornerShape(cornerRadius),
                            ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A blank URL (the preview passes an empty string) skips the request and
                    // leaves only the neutral background, and no image is loaded while the
                    // skeleton shows.
                    if (!isSkeletonVisible && imageUrl.isNotBlank()) {
                        val context = LocalContext.current
                        val imageRequest =
                            ImageRequest.Builder(context)
                                .data(imageUrl)
                                .crossfade(true)
                                .build()

                        // FillBounds stretches the image to exactly 156 × 104 dp, ignoring its
                        // aspect ratio.
                        SubcomposeAsyncImage(
                            model = imageRequest,
                            contentDescription = "Image",
                            modifier =
                                Modifier
                                    .matchParentSize(),
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }

                // The half-transparent black box is the same size and shape as the image box and
                // is drawn after it, so it dims the image; the spinner is centred over it by its
                // own align modifier.
                if (isNavigationLoading) {
                    Box(
                        modifier =
                            Modifier
                                .size(width = BigCardWidth, height = BigCardHeight)
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_2)))
                                .background(colorResource(R.color.black).copy(alpha = 0.5f)),
                    )

                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .size(dimensionResource(R.dimen.spacing_6))
                                .align(Alignment.Center),
                        color = colorResource(R.color.icon_color_onDark),
                        strokeWidth = ProgressIndicatorStrokeWidth,
                    )
                }

                // This inner container also turns on for isTagLoading, so the tag can show a
                // skeleton while the rest of the card is already loaded.
                SkeletonContainer(isLoading || isTagLoading) {
                    // The tag is shown while loading, or when there is an actual tag to display
                    if (isLoading || isTagLoading || tagType != CardTagType.None) {
                        // The offset of spacing_2 pushes the tag down from the image's bottom
                        // edge; skeletonable gives it a spacing_10 × spacing_5 placeholder size
                        // while it loads.
                        PromoTag(
                            modifier =
                                Modifier
                                    .offset(y = dimensionResource(R.dimen.spacing_2))
                                    .skeletonable(dimensionResource(R.dimen.spacing_10), dimensionResource(R.dimen.spacing_5)),
                            tagType = tagType,
                            isLoyaltyEnabled = isLoyaltyEnabled,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // The fixed spacing_9 height combined with maxLines = 2 keeps every card the same
            // height whether the label takes one line or two.
            Text(
                text = label,
                modifier = Modifier.size(width = BigCardWidth, height = dimensionResource(R.dimen.spacing_9))
                    .skeletonable(),
                style =
                    SatisTheme.typography.mosaicoBodyBaseRegular
                        .copy(color = colorResource(R.color.text_color_title)),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}

/**
 * Renders the default state, with no tag, no loading flags and a blank image URL, so only the
 * neutral image background and the label appear.
 */
@Preview
@Composable
private fun BigGiftCardPreview() {
    SatisTheme {
        BigGiftCard(
            label = "Brand Name shortened 3 rows",
            imageUrl = "",
        ) { }
    }
}
