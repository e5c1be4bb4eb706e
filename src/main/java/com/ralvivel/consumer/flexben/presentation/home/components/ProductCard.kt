/*
 * Renders a tappable card with a round 44dp icon on the left, a title over a description in the
 * middle and a chevron on the right. ProductCard lays out the row, and the private Icon helper
 * picks what fills the circle. When url is null, or when loading it fails, the circle shows
 * fallbackIcon on backgroundColor. Otherwise Coil loads the image and crops it into the circle.
 * ProductCardReview wraps a sample card in SatisTheme.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The whole card is the click target for onClick. An empty titleTag or descriptionTag leaves that
 * text untagged. url decides between a remote image and fallbackIcon, and backgroundColor is used
 * only behind the fallback.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    title: String,
    titleTag: String = "",
    description: String,
    descriptionTag: String = "",
    onClick: () -> Unit,
    url: String?,
    fallbackIcon: @Composable () -> Unit,
    backgroundColor: Color
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always tries to span the
    // available width. The card's own fill comes from a resource colour, not from backgroundColor.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)),
        color = colorResource(R.color.bg_app_fields)
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_3)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes first in the row, so it always sits at the start of the card.
            Icon(
                url = url,
                fallbackIcon = fallbackIcon,
                backgroundColor = backgroundColor,
            )

            // weight(1f) gives the text block all the width the icon and chevron leave over, which
            // pushes the chevron to the trailing edge.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    // maestroTag is applied only for a non-empty tag, so an empty string adds no
                    // tag to the text.
                    Text(
                        modifier = if (titleTag.isNotEmpty()) Modifier.maestroTag(titleTag) else Modifier,
                        text = title,
                        style = SatisTheme.typography.titleMedium,
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

                    Text(
                        modifier = if (descriptionTag.isNotEmpty()) Modifier.maestroTag(descriptionTag) else Modifier,
                        text = description,
                        style = SatisTheme.typography.bodySmall,
                    )
                }
            }

            // The chevron takes no click handler of its own; taps on it reach the Surface's
            // onClick.
            RegularChevronRightIcon(
                color = colorResource(R.color.icn_over_enabled)
            )
        }
    }
}

@Composable
private fun Icon(
    url: String?,
    fallbackIcon: @Composable () -> Unit,
    backgroundColor: Color
) {
    // With a null url no request is built, and the fallback is drawn at once on the coloured
    // circle.
    if (url == null) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            fallbackIcon()
        }
    } else {
        // This outer circle has no background, so while the image loads the space stays empty.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Crossfade fades the loaded image in. The crop scale fills the clipped circle even
            // when the image is not square.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .crossfade(true)
                    .build(),
                contentDescription = "Image",
                contentScale = ContentScale.Crop,
                loading = { /** empty */ },
                success = { SubcomposeAsyncImageContent() },
                error = {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(backgroundColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // A failed load shows the same coloured fallback circle as the null-url
                        // path, so both cases look alike.
                        fallbackIcon()
                    }
                }
            )
        }
    }
}

@Composable
private fun ProductCardReview() {
    // Placeholder text and an empty fallbackIcon are used here. A failed image load therefore
    // shows only the plain background circle.
    SatisTheme {
        ProductCard(
            modifier = Modifier.fillMaxWidth(),
            title = "Title",
            description = "description",
            fallbackIcon = {},
            backgroundColor = colorResource(R.color.bg_app_fields),
            onClick = {},
            url = "https://images.example/product.png"
        )
    }
}
