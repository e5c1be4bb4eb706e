/*
 * Shows a fund's picture as a 64dp circle loaded from a URL with Coil, with a spinner while it
 * loads and a drawable placeholder if loading fails. For regular savings it also adds a pen badge
 * at the lower-right corner, unless the image is marked as a fallback. Taps on the picture or
 * placeholder call onPhotoClicked when one is given.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.icon.SmallEditPenFillIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.savings.R as SavingsR

/**
 * imageUrl goes straight to Coil as request data. isFallbackImage only hides the pen badge. When
 * onPhotoClicked is null, a tap does nothing because it is invoked with a safe call.
 */
@Composable
fun FundImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    isFallbackImage: Boolean = false,
    isRegular: Boolean = false,
    onPhotoClicked: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // crossfade(true) fades the loaded bitmap in over the loading slot instead of swapping it in
    // at once.
    val request = ImageRequest.Builder(context).data(imageUrl).crossfade(true).build()
    Box(
        modifier = modifier.padding(dimensionResource(R.dimen.spacing_1)),
        contentAlignment = Alignment.Center,
    ) {
        // The subcompose variant lets loading, success and error each show their own composable.
        // The error Image repeats the same click handling, 64dp size and circle clip, so a failed
        // load looks and reacts like a loaded picture.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Fund Image",
            modifier =
                Modifier
                    .clickableWithoutRipple(isRegular, onClick = { onPhotoClicked?.invoke() })
                    .size(64.dp)
                    .clip(CircleShape),
            loading = {
                CircularProgressIndicator()
            },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = {
                Image(
                    painter =
                        painterResource(
                            id =
                                if (isRegular) {
                                    // Regular savings use the savings module's own placeholder
                                    // drawable.
                                    SavingsR.drawable.ic_placeholder_regular_saving
                                } else {
                                    // Every other fund gets the interest-saving placeholder from
                                    // the shared resources.
                                    R.drawable.ic_placeholder_interest_saving
                                },
                        ),
                    contentDescription = "Fund Placeholder",
                    modifier =
                        Modifier
                            .clickableWithoutRipple(isRegular, onClick = { onPhotoClicked?.invoke() })
                            .size(64.dp)
                            .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            },
            contentScale = ContentScale.Crop,
        )

        // Both flags must hold: isRegular=true with isFallbackImage=true shows the image but no
        // pen badge.
        if (isRegular && !isFallbackImage) {
            // align(BottomEnd) works inside the outer Box, so the 24dp badge overlaps the
            // picture's lower-right edge.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                SmallEditPenFillIcon(
                    color = colorResource(id = R.color.icon_color_brand),
                )
            }
        }
    }
}

/**
 * Renders the regular, non-fallback variant, so the pen badge is visible.
 */
@Preview
@Composable
private fun FundImagePreview() {
    SatisTheme {
        FundImage(
            imageUrl = "https://images.example/fund.jpg",
            isFallbackImage = false,
            isRegular = true,
            onPhotoClicked = { },
        )
    }
}
