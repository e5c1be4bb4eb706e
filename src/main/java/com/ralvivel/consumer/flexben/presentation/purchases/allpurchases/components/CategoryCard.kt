/*
 * Renders a tappable rounded tile showing a category name, optionally preceded by a small remote
 * thumbnail. CategoryCard builds one Box whose modifier chain sets minimum height, rounded
 * clipping, background, click handling and inner padding, with a Row inside holding the image and
 * text. The thumbnail and its spacer appear only when a non-empty URL is given. A private preview
 * shows the text-only variant inside the app theme.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.allpurchases.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CategoryCard(
    modifier: Modifier = Modifier,
    categoryName: String,
    imageUrl: String = "",
    onClick: () -> Unit,
) {
    // Clipping comes before background so the fill follows the rounded corners; padding comes
    // after the click modifier, so the tap area covers the whole tile including its inner spacing.
    Box(
        modifier = modifier
            .heightIn(min = 80.dp)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)))
            .background(color = colorResource(R.color.bg_app_fields))
            .clickableWithoutRipple(onClick = onClick)
            .padding(dimensionResource(R.dimen.spacing_3)),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the default empty imageUrl, both the image and the spacer are skipped, so the
            // text starts right at the padding edge with no gap.
            if (imageUrl.isNotEmpty()) {
                // Crop fills the 40dp square and trims the longer side of the image instead of
                // letterboxing it.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Category image",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_1))),
                    contentScale = ContentScale.Crop,
                )
                Spacer(
                    modifier = Modifier.width(dimensionResource(R.dimen.spacing_2))
                )
            }
            Text(
                text = categoryName,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

@Composable
@Preview
private fun CategoryCardPreview() {
    SatisTheme {
        // No imageUrl is passed, so the preview shows only the name.
        CategoryCard(
            categoryName = "Ristoranti",
            onClick = {}
        )
    }
}
