/*
 * Draws the gift-present drawable as a tinted Material3 Icon in three sizes. Each public variant
 * fixes an IconSize and forwards the color and modifier to the private GiftPresentIcon. That
 * function picks a drawable by size, applies the color as the tint and sets a fixed content
 * description.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun SmallGiftPresentIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) = GiftPresentIcon(color, IconSize.SMALL, modifier)

@Composable
fun RegularGiftPresentIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) = GiftPresentIcon(color, IconSize.REGULAR, modifier)

@Composable
fun LargeGiftPresentIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier,
) = GiftPresentIcon(color, IconSize.LARGE, modifier)

@Composable
private fun GiftPresentIcon(
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR,
    modifier: Modifier = Modifier,
) = Icon(
    painter = when (size) {
        // SMALL uses the 16 drawable; REGULAR, LARGE and any other IconSize all resolve to the 24
        // drawable through the next two branches.
        IconSize.SMALL -> painterResource(R.drawable.ic_gift_present_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_gift_present_24)
        else -> painterResource(R.drawable.ic_gift_present_24)
    },
    contentDescription = "Gift Present",
    modifier = modifier,
    tint = color
)
