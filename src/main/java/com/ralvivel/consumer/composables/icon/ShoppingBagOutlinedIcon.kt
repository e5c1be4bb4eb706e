/*
 * Draws the outlined shopping bag drawable as a Material 3 Icon and offers only a regular-size
 * entry point. The public wrapper fixes IconSize.REGULAR and passes its tint to a private
 * composable, which maps the size to a painter and renders it with no content description. A
 * light/dark preview stacks each size over a black square of the matching dp size to show the
 * icon's footprint.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularShoppingBagOutlinedIcon(
    tint: Color = LocalContentColor.current,
) {
    ShoppingBagOutlinedIcon(
        tint = tint,
        size = IconSize.REGULAR
    )
}

@Composable
private fun ShoppingBagOutlinedIcon(
    tint: Color,
    size: IconSize,
) {
    // SMALL, REGULAR and any other IconSize all resolve the same 24 drawable, so the size argument
    // does not change the image here.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_shopping_bag_outlined_24)
        IconSize.REGULAR -> painterResource(R.drawable.ic_shopping_bag_outlined_24)
        else -> painterResource(R.drawable.ic_shopping_bag_outlined_24)
    }
    // A null contentDescription makes accessibility services treat the bag as decorative.
    Icon(
        painter = painter,
        contentDescription = null,
        tint = tint,
    )
}

@PreviewLightDark
@Composable
private fun ShoppingBagOutlinedIconPreview() {
    SatisTheme {
        listOf(
            IconSize.SMALL,
            IconSize.REGULAR
        ).fastForEach {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .width(120.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Box stacks its children, so this black square (16.dp for SMALL, 24.dp
                    // otherwise) sits under the white-tinted icon and marks the expected bounds.
                    Box(
                        modifier = Modifier
                            .size(if (it == IconSize.SMALL) 16.dp else 24.dp)
                            .background(color = Color.Black),
                    )
                    ShoppingBagOutlinedIcon(
                        tint = Color.White,
                        size = it
                    )
                }
            }
        }
    }
}
