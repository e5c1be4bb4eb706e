/*
 * Shows the grocery shop drawable as a Material 3 icon. The public regular variant passes its tint
 * and a fixed size to the private helper, which picks the painter and applies the tint.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularGroceryShopIcon(
  color: Color = LocalContentColor.current
) = GroceryShopIcon(color, IconSize.REGULAR)

@Composable
private fun GroceryShopIcon(color: Color, size: IconSize) {
  // Both branches load the same 24 drawable, so the size has no effect on the image. Only REGULAR
  // reaches here, since the helper is private.
  val painter = when (size) {
    IconSize.REGULAR -> painterResource(R.drawable.ic_grocery_shop_24)
    else -> painterResource(R.drawable.ic_grocery_shop_24)
  }

  Icon(
    painter = painter,
    contentDescription = "Grocery Shop Icon",
    tint = color
  )
}

@Preview(showBackground = true)
@Composable
private fun GroceryShopIconPreview() {
  SatisTheme {
    RegularGroceryShopIcon()
  }
}
