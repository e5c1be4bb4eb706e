/*
 * Draws the shopping bag glyph as a tinted Material3 Icon in small or regular size. Each public
 * composable fixes an IconSize and passes its color to the private ShoppingBagIcon, which picks
 * the drawable and renders it. The preview shows every size with several colors.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.Blue100
import com.ralvivel.consumer.theme.Gray0
import com.ralvivel.consumer.theme.Gray1100
import com.ralvivel.consumer.theme.Green400
import com.ralvivel.consumer.theme.Green700
import com.ralvivel.consumer.theme.Orange100
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Leaving color out uses the LocalContentColor in effect where this is called, such as the color
 * set by an enclosing Surface or button.
 */
@Composable
fun SmallShoppingBagIcon(
    color: Color = LocalContentColor.current,
) {
    ShoppingBagIcon(
        color = color,
        size = IconSize.SMALL,
    )
}

@Composable
fun RegularShoppingBagIcon(
    color: Color = LocalContentColor.current,
) {
    ShoppingBagIcon(
        color = color,
        size = IconSize.REGULAR,
    )
}

@Composable
private fun ShoppingBagIcon(
    color: Color,
    size: IconSize,
) {
    // SMALL gives the 16 resource; REGULAR and any other size give the 24 resource.
    val iconResource = when (size) {
        IconSize.SMALL -> R.drawable.ic_shopping_bag_16
        IconSize.REGULAR -> R.drawable.ic_shopping_bag_24
        else -> R.drawable.ic_shopping_bag_24
    }

    // A null contentDescription marks the icon as decorative, so accessibility services skip it;
    // any label has to come from surrounding content.
    Icon(
        painter = painterResource(id = iconResource),
        contentDescription = null,
        tint = color,
    )
}

/**
 * Each size is shown with six theme colors and then once with the default color.
 */
@Preview
@Composable
private fun ShoppingBagIconPreview() {
    SatisTheme {
        Column {
            SmallShoppingBagIcon(color = Orange100)
            SmallShoppingBagIcon(color = Gray0)
            SmallShoppingBagIcon(color = Gray1100)
            SmallShoppingBagIcon(color = Green700)
            SmallShoppingBagIcon(color = Green400)
            SmallShoppingBagIcon(color = Blue100)
            SmallShoppingBagIcon()

            RegularShoppingBagIcon(color = Orange100)
            RegularShoppingBagIcon(color = Gray0)
            RegularShoppingBagIcon(color = Gray1100)
            RegularShoppingBagIcon(color = Green700)
            RegularShoppingBagIcon(color = Green400)
            RegularShoppingBagIcon(color = Blue100)
            RegularShoppingBagIcon()
        }
    }
}
