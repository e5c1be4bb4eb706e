/*
 * Draws the shop header row of the detail screen: a circular shop image loaded from the state's
 * URL, followed by the shop title. The painter is picked by inspection mode. Previews draw a local
 * drawable, while the running app fetches the remote image through Coil, with placeholder and
 * error fallbacks.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LazyItemScope.BnplShopHeader(uiState: BnplDetailState) {

    // Vertical padding separates the header from the items next to it in the list, and
    // CenterVertically lines the title up with the middle of the image.
    Row(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.spacing_4)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Previews cannot load remote images, so a local drawable is shown instead
        val painter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.loader_01)
        } else {
            // rememberAsyncImagePainter keeps the painter across recompositions. While the image
            // loads it shows loader_01, and after a failed load it shows the storefront icon.
            rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.shopImageUrl)
                    .placeholder(R.drawable.loader_01)
                    .error(R.drawable.ic_store_front_48)
                    .build()
            )
        }

        // Width is capped at 44dp rather than fixed. Fit keeps the whole image inside that bound
        // before the circle clip rounds it.
        Image(
            painter = painter,
            contentDescription = "Store Image",
            modifier = Modifier
                .widthIn(max = 44.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))

        Text(
            text = uiState.shopTitle,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoTitleXs
        )
    }
}
