/*
 * Draws a receipt-store vector icon in three public size variants. Each variant forwards its tint
 * and an IconSize to one private composable, which picks the drawable and renders a Material3
 * Icon. The tint defaults to the ambient LocalContentColor, so callers that pass nothing inherit
 * the surrounding content color.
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
fun SmallReceiptStoreIcon(
  color: Color = LocalContentColor.current
) {
  ReceiptStoreIcon(color, IconSize.SMALL)
}

@Composable
fun RegularReceiptStoreIcon(
  color: Color = LocalContentColor.current
) {
  ReceiptStoreIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeReceiptStoreIcon(
  color: Color = LocalContentColor.current
) {
  ReceiptStoreIcon(color, IconSize.LARGE)
}

@Composable
private fun ReceiptStoreIcon(color: Color, size: IconSize) {
  // SMALL maps to the 16 drawable; every other size, LARGE included, hits the else branch and
  // reuses the 24 drawable.
  val painter = when (size) {
    IconSize.SMALL -> painterResource(id = R.drawable.ic_receipt_store_16)
    IconSize.REGULAR -> painterResource(id = R.drawable.ic_receipt_store_24)
    else -> painterResource(id = R.drawable.ic_receipt_store_24)
  }
  Icon(
    painter = painter,
    contentDescription = "Receipt Store Icon",
    tint = color
  )
}

@Preview(showBackground = true)
@Composable
private fun ReceiptStoreIconPreview() {
  SatisTheme {
    SmallReceiptStoreIcon()
    RegularReceiptStoreIcon()
    LargeReceiptStoreIcon()
  }
}
