/*
 * Renders a clickable card with an image loaded from a URL, above a row holding a name and a
 * category chip. Coil fetches the image with a crossfade. While it loads, and after a failed load,
 * a bordered red box with a category placeholder icon is shown instead. Taps go to the caller's
 * callback with no ripple. A themed preview shows the card with sample text.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Fixed 160x96 dp box. The border comes before clip, so the outline is not clipped. The background
 * comes after clip, so the red fill follows the rounded corners.
 */
@Composable
private fun PlaceholderImage() {
    Box(
        modifier = Modifier
            .height(96.dp)
            .width(160.dp)
            .border(
                width = dimensionResource(R.dimen.border_width_1),
                color = colorResource(R.color.brd_card_default),
                shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)))
            .background(colorResource(R.color.icn_creative_red)),
        contentAlignment = Alignment.Center,
    ) {
        CategoryPlaceholderIcon()
    }
}

@Composable
fun ActivityCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    name: String,
    category: String,
    onClick: () -> Unit,
) {
    // The whole column is the tap target. The no-ripple click is chained after the caller's
    // modifier.
    Column(
        modifier = modifier.clickableWithoutRipple(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Crossfade fades the loaded image in over the loading slot instead of swapping it
        // abruptly.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build()

        // The subcompose variant lets each load stage supply its own composable. Loading and error
        // both reuse the placeholder, so a failed load looks the same as one still in progress.
        // Crop fills the bounds and trims any overflow.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = "Image",
            loading = { PlaceholderImage() },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = { PlaceholderImage() },
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // FlowRow wraps the chip onto a new line when it does not fit beside the name.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
        ) {
            // Centres the name vertically against the chip within the row.
            Text(
                text = name,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(
                        R.color.txt_copy_title,
                    ),
                ),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            CategoryChip(
                text = category,
            )
        }
    }
}

@PreviewFlexben
@Composable
private fun ActivityCardPreview() {
    // Wrapped in SatisTheme because the card reads its typography.
    SatisTheme {
        ActivityCard(
            name = "Card Title",
            category = "Category",
            imageUrl = "",
            onClick = { },
        )
    }
}
