package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.skeleton.SkeletonContainer
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Fixed height keeps the card the same size whether it is loading or showing content.
 */
private val CategoryCardHeight = 88.dp

/**
 * With these defaults, a loading placeholder needs only isLoading and onClick.
 */
@Composable
fun CategoryCard(
    modifier: Modifier = Modifier,
    title: String = "",
    imageUrl: String = "",
    isLoading: Boolean = false,
    showImage: Boolean = true,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier.height(CategoryCardHeight),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.spacing_2)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.surface_color_elevated)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimensionResource(id = R.dimen.card_elevation_0)
        )
    ) {
        // The skeleton sits inside the Card, so its shape, colour and onClick stay active while
        // loading.
        SkeletonContainer(isLoading = isLoading) {
            CategoryCardContent(
                showImage = showImage,
                title = title,
                imageUrl = imageUrl
            )
        }
    }
}

@Preview
@Composable
private fun CategoryCardPreview() {
    SatisTheme {
        CategoryCardPreviewContent()
    }
}

@Preview
@Composable
private fun CategoryCardLoadingPreview() {
    SatisTheme {
        CategoryCardLoadingPreviewContent()
    }
}
