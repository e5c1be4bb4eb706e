/*
 * Draws a clickable category tile of fixed height, with its label at the bottom-left over an
 * optional cropped remote image. CategoryCard builds the card frame, passes on click handling and
 * the enabled state, and wraps the private content in SkeletonContainer, driven by isLoading. The
 * content reads LocalSkeletonVisible to decide whether to load the image at all. Two previews
 * render the normal and the loading states.
 */
package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.skeleton.LocalSkeletonVisible
import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Applied after the caller's modifier in CategoryCard, so every tile gets this height.
 */
private val CategoryCardHeight = 88.dp

@Composable
fun CategoryCard(
    modifier: Modifier = Modifier,
    label: String = "",
    imageUrl: String = "",
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    showImage: Boolean = true,
    onClick: () -> Unit
) {
    // The enabled flag goes straight to Card, so a disabled tile does not react to clicks.
    Card(
        onClick = onClick,
        enabled = isEnabled,
        modifier = modifier.height(CategoryCardHeight),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.spacing_2)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.surface_color_elevated)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(id = R.dimen.card_elevation_0)
        )
    ) {
        SkeletonContainer(isLoading) {
            CategoryCardContent(
                showImage = showImage,
                label = label,
                imageUrl = imageUrl
            )
        }
    }
}

/**
 * The label over the category's image; both take the skeleton's shape while loading.
 */
@Composable
private fun CategoryCardContent(showImage: Boolean, label: String, imageUrl: String) {
    // fillMaxSize gives the Box the card's full area, so matchParentSize on the image covers the
    // whole tile.
    Box(modifier = Modifier.fillMaxSize().skeletonable()) {
        // The image needs all three conditions to hold, so a blank URL or a visible skeleton shows
        // only the label and starts no request.
        if (showImage && imageUrl.isNotBlank() && !LocalSkeletonVisible.current) {
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The Box draws this after the image, so the label sits on top of it; maxLines of 2 keeps
        // long labels from growing past the fixed height.
        Text(
            text = label,
            modifier = Modifier.align(Alignment.BottomStart).padding(dimensionResource(id = R.dimen.spacing_3)),
            style = SatisTheme.typography.mosaicoBodyBaseSemibold,
            color = colorResource(id = R.color.text_color_title),
            maxLines = 2,
        )
    }
}

@Preview
@Composable
private fun CategoryCardPreview() {
    SatisTheme {
        // No imageUrl is passed here, so the blank-URL check skips the image and only the label is
        // drawn.
        CategoryCard(label = "Viaggi", onClick = {})
    }
}

@Preview
@Composable
private fun CategoryCardLoadingPreview() {
    SatisTheme {
        CategoryCard(isLoading = true, onClick = {})
    }
}
