/*
 * Draws one row of a loyalty "how it works" list: a round image loaded from a URL, then the item's
 * description text. The item's image URL goes to the async image loader and its description goes
 * through a locale lookup into the text. A preview renders a sample item.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvivel.consumer.models.loyalty.LoyaltyHowItWorksItem
import com.ralvivel.consumer.models.loyalty.LoyaltyItemDescription
import com.ralvivel.consumer.models.loyalty.LoyaltyPreviewImage
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Only the outer row gets the caller's modifier, so the image and text keep their own fixed sizing
 * whatever the caller passes.
 */
@Composable
fun LoyaltyHowItWorksItem(
    modifier: Modifier = Modifier,
    item: LoyaltyHowItWorksItem
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Only urlV2 is loaded and url is ignored; a null previewImage gives a null model. Padding
        // comes before clip, so the visible circle is 56dp minus twice spacing_0_5.
        AsyncImage(
            model = item.previewImage?.urlV2,
            contentDescription = "Image from URL",
            modifier = Modifier
                .height(56.dp)
                .width(56.dp)
                .padding(dimensionResource(id = R.dimen.spacing_0_5))
                .clip(CircleShape),
            placeholder = ColorPainter(colorResource(id = R.color.neutral_02)),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))

        // This child is centred vertically, which overrides the row's top alignment. orEmpty turns
        // a null description or a null lookup result into empty text.
        Text(
            text = item.description?.getCurrentLocaleDescription().orEmpty(),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = SatisTheme.typography.bodySmall,
        )
        // The trailing spacer leaves the same gap after the text as the one before it.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
    }
}

@Preview
@Composable
fun LoyaltyHowItWorksItemPreview() {
    // The sample item sets both URLs, but only urlV2 is shown.
    LoyaltyHowItWorksItem(
        item = LoyaltyHowItWorksItem(
            previewImage = LoyaltyPreviewImage(
                url = "https://res.cloudinary.com/demo/basketball_shot.jpg",
                urlV2 = "https://res.cloudinary.com/demo/basketball_shot.jpg"
            ),
            description = LoyaltyItemDescription(
                mapOf(
                    "it" to "Guadagna un punto per ogni euro speso",
                    "en" to "Earn one point for every euro spent",
                )
            )
        )
    )
}
