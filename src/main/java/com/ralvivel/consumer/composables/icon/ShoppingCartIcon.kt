/*
 * Draws a shopping-cart icon at one of two sizes from drawable resources, tinted with a color the
 * caller picks. Both public wrappers fix the size and pass it to one private composable. That
 * composable chooses the 16 or 24 drawable and hands it to the Material3 Icon. A preview shows
 * both sizes inside the app theme.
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
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallShoppingCartIcon(color: Color = LocalContentColor.current) =
    ShoppingCartIcon(color, size = IconSize.SMALL)

@Composable
fun RegularShoppingCartIcon(color: Color = LocalContentColor.current) =
    ShoppingCartIcon(color, size = IconSize.REGULAR)

@Composable
private fun ShoppingCartIcon(color: Color, size: IconSize) {
    Icon(
        painter = when (size) {
            IconSize.SMALL -> painterResource(id = R.drawable.ic_shopping_cart_16)
            IconSize.REGULAR -> painterResource(id = R.drawable.ic_shopping_cart_24)
            else -> painterResource(id = R.drawable.ic_shopping_cart_24)
        },
        contentDescription = "Shopping Cart Icon",
        tint = color,
    )
}

@Preview
@Composable
@Suppress("Unused")
private fun ShoppingCartIconPreview() {
    // The app theme wraps the preview so theme values resolve as they would in the app.
    SatisTheme {
        Column {
            SmallShoppingCartIcon()
            RegularShoppingCartIcon()
        }
    }
}
