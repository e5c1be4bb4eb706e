/*
 * Draws a plus icon at two sizes. The public small and regular variants each pass a fixed IconSize
 * to a private builder, which picks the 16 or 24 drawable and shows it as a tinted Material icon.
 * The colour defaults to the surrounding content colour.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallAddPlusIcon(
  color: Color = LocalContentColor.current,
  modifier: Modifier = Modifier,
) = AddPlusIcon(color, IconSize.SMALL, modifier)

@Composable
fun RegularAddPlusIcon(
  color: Color = LocalContentColor.current,
  modifier: Modifier = Modifier,
) = AddPlusIcon(color, IconSize.REGULAR, modifier)

@Composable
private fun AddPlusIcon(
  color: Color,
  size: IconSize,
  modifier: Modifier = Modifier,
) {
  // Any IconSize other than SMALL or REGULAR falls back to the 24 drawable.
  val painter = when (size) {
    IconSize.SMALL -> painterResource(R.drawable.ic_add_plus_16)
    IconSize.REGULAR -> painterResource(R.drawable.ic_add_plus_24)
    else -> painterResource(R.drawable.ic_add_plus_24)
  }
  Icon(
    painter = painter,
    contentDescription = "Arrow Increment Icon",
    modifier = modifier,
    tint = color,
  )
}

@Preview
@Composable
private fun AddPlusIconPreview() {
  SatisTheme {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The preview stacks both sizes, centred, inside the app theme with default colours.
      SmallAddPlusIcon()
      RegularAddPlusIcon()
    }
  }
}
