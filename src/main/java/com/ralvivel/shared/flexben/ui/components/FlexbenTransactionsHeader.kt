/*
 * Draws a full-width header row with a circular image capped at 48 dp wide, a spacer, and a text
 * column holding a label and an optional subtitle. Two overloads share this same layout and differ
 * only in where the image comes from. The first loads it from a nullable URL through Coil. The
 * second takes a ready Painter, which the preview uses with a local drawable.
 */
package com.ralvivel.shared.flexben.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun FlexbenTransactionsHeader(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    label: String,
    subtitle: String? = null,
) {
    // Coil loads imageUrl asynchronously and crossfades in the result. The same withdrawal
    // drawable shows while loading, when loading fails, and when imageUrl is null, so the circle
    // is never empty.
    val image = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .placeholder(R.drawable.ic_arrow_withdrawal_48)
            .error(R.drawable.ic_arrow_withdrawal_48)
            .fallback(R.drawable.ic_arrow_withdrawal_48)
            .build(),
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // widthIn only caps the width at 48 dp, so smaller images keep their own size. A null
        // contentDescription marks the image as decorative for accessibility services.
        Image(
            modifier = Modifier
                .widthIn(max = 48.dp)
                .clip(CircleShape),
            painter = image,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        // weight(1f) gives the text column all the width left after the image and spacer, so a
        // long label or subtitle wraps inside the row instead of overflowing it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                style = SatisTheme.typography.titleSmall,
            )
            // Both null and an empty string skip the subtitle and its quarter-step gap, so a
            // label-only header leaves no stray space under the label.
            if (!subtitle.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                Text(
                    text = subtitle,
                    style = SatisTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Uses the same layout as the URL overload but draws the caller's Painter directly, with no
 * loading, placeholder or error image. Layout changes made to one overload need repeating in the
 * other to keep the two headers identical.
 */
@Composable
fun FlexbenTransactionsHeader(
    modifier: Modifier = Modifier,
    image: Painter,
    label: String,
    subtitle: String? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .widthIn(max = 48.dp)
                .clip(CircleShape),
            painter = image,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                style = SatisTheme.typography.titleSmall,
            )
            if (!subtitle.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                Text(
                    text = subtitle,
                    style = SatisTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Uses the Painter overload with a bundled drawable and a subtitle, so the preview renders both
 * text lines without any network load.
 */
@Preview
@Composable
private fun FlexbenTransactionsHeaderPreview() {
    SatisTheme {
        FlexbenTransactionsHeader(
            modifier = Modifier.padding(16.dp),
            image = painterResource(R.drawable.ic_arrow_withdrawal_48),
            label = "Label",
            subtitle = "Subtitle",
        )
    }
}
