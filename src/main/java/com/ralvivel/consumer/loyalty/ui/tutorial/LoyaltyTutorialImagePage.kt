/*
 * Draws one page of a pager: a full-width box, 180 dp tall, with rounded corners, holding a
 * remotely loaded image cropped to fill it. The class keeps the list of image URLs, and the page
 * index chooses which entry is loaded.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.resources.R

internal class LoyaltyTutorialImagePage(
    private val imageUrls: List<String>,
) {
    @Composable
    fun PagerScope.Page(index: Int) {
        // Clipping the outer box rounds the corners of the cropped image drawn inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)))
        ) {
            AsyncImage(
                model = imageUrls[index],
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}
