/*
 * Draws a store card as a column holding a 90 dp image, a divider, the store name and a one-line
 * subtitle, with spacers between them. Outside inspection mode, the image is loaded asynchronously
 * from the affiliate's big image URL. In inspection mode, a plain white painter is used instead.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.AffiliateType
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal class StoreItemContent(
    private val affiliate: Affiliate
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // LocalInspectionMode is true in tooling previews, so this branch lets previews draw
            // without starting an image load.
            val painter = if (LocalInspectionMode.current) {
                ColorPainter(Color.White)
            } else {
                // Coil fetches the URL in the background and crossfades the image in once it
                // arrives.
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data = affiliate.bigImageUrl)
                        .crossfade(true)
                        .build()
                )
            }

            // A null contentDescription makes accessibility services skip the image. Fit scales
            // the image to lie within the full width and 90 dp height without cropping.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                contentScale = ContentScale.Fit
            )
            SatisDivider(
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Long store names are cut to one line and end with an ellipsis.
            Text(
                text = affiliate.name,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SatisTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1_5)))
            // Physical stores show their formatted categories, and every other type shows its
            // website URL. If the chosen value is null, an empty string is shown instead.
            Text(
                text = (if (affiliate.type == AffiliateType.PHYSICAL) affiliate.formattedCategories
                else affiliate.websiteUrl)
                    ?: "",
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SatisTheme.typography.labelLarge
            )
            // The bottom spacer matches the spacing_4 gap above the name, so the text sits with
            // equal space above and below.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
        }
    }
}
