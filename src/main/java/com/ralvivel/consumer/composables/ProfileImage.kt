/*
 * Draws a circular avatar loaded from a URL through Coil, optionally ringed by a gradient border
 * and marked with a numeric badge. The outer Box takes taps and adds padding. The inner Box sizes
 * the avatar, draws the ring and clips the image to a circle. The badge is a sibling of the inner
 * Box, pinned to the outer Box's top-right corner, so it can overhang the circle. Loading and
 * error visuals come from caller-supplied slots, which draw nothing by default.
 */
package com.ralvivel.consumer.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.mosaico.avatar.AvatarDefaults
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisColor
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The size applies to the whole inner circle, ring included, so a bordered image is drawn smaller
 * than size. The badge appears only when count is above zero.
 */
@Composable
fun ProfileImage(
    url: String,
    modifier: Modifier = Modifier,
    count: Int = 0,
    size: Dp = AvatarDefaults.Size.medium,
    placeholder: @Composable () -> Unit = { },
    error: @Composable () -> Unit = { },
    onClick: (() -> Unit)? = null,
    bordered: Boolean = true,
    isRalvivelPlusUser: Boolean = false,
) {
    // The click modifier is attached even when onClick is null, and the tap then invokes nothing.
    // The badge's 4dp offset pushes it out into this padding.
    Box(
        modifier = modifier
            .clickableWithoutRipple { onClick?.invoke() }
            .padding(dimensionResource(R.dimen.spacing_1)),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .then(
                    if (bordered) {
                        // The border is applied before the 4dp padding, so the ring sits on the
                        // outer edge and the image is inset inside it. Swapping the order would
                        // pull the ring inward with the image. The gradient runs diagonally from
                        // the top-left corner toward the bottom-right.
                        Modifier
                            .background(colorResource(R.color.transparent))
                            .border(
                                width = dimensionResource(R.dimen.border_width_2),
                                brush = Brush.linearGradient(
                                    // A Plus member's ring takes the Plus plan colours.
                                    colors = if (isRalvivelPlusUser) listOf(
                                        colorResource(R.color.plans_color_plus_surface),
                                        colorResource(R.color.plans_color_plus_elements)
                                    ) else listOf(
                                        colorResource(R.color.mosaico_blue_300),
                                        colorResource(R.color.mosaico_blue_700)
                                    ),
                                    start = Offset.Zero,
                                    end = Offset.Infinite,
                                ),
                                shape = CircleShape,
                            )
                            .padding(4.dp) // padding between border and image
                    } else {
                        // Without a ring, the image fills the full size.
                        Modifier
                    }
                )
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            val context = LocalContext.current
            // With crossfade, a successful load fades in rather than appearing at once.
            val request = ImageRequest.Builder(context)
                .data(url)
                .crossfade(true)
                .build()

            // Coil picks the slot by load state. The success slot redraws the loaded painter with
            // Crop, and the fillMaxSize plus circle clip keep it round inside the inner Box.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = "Profile image",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                loading = { placeholder() },
                success = {
                    Image(
                        painter = it.painter,
                        contentDescription = "Profile image",
                        contentScale = ContentScale.Crop
                    )
                },
                error = { error() },
                contentScale = ContentScale.Crop,
            )
        }

        if (count > 0) {
            // A zIndex of 1 keeps the badge above the avatar. Its 1dp ring in the background
            // colour separates it from the image.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-4).dp)
                    .size(20.dp)
                    .background(SatisColor.Primary, CircleShape)
                    .border(BorderStroke(1.dp, colorResource(R.color.background)), CircleShape)
                    .zIndex(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = count.toString(),
                    color = Color.White,
                    style = SatisTheme.typography.mosaicoBodyXsSemibold,
                )
            }
        }
    }
}

@Preview
@Composable
private fun ProfileImagePreview() {
    SatisTheme {
        // With an empty url and the default count of zero, the preview shows the blue ring with
        // empty slots and no badge.
        ProfileImage(url = "")
    }
}
