/*
 * Provides small, regular and large close icons that all hand off to one private composable. Every
 * size therefore draws the same painter with the same tint, and any difference in size comes only
 * from the modifier that a caller passes in.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallCloseIcon(
  color: Color = LocalContentColor.current,
  modifier: Modifier = Modifier,
) {
  // Arguments are passed by position in the private function's order, modifier then color, which
  // is the reverse of this wrapper's own parameter order. All three wrappers do this.
  CloseIcon(modifier, color)
}

@Composable
fun RegularCloseIcon(
  color: Color = LocalContentColor.current,
  modifier: Modifier = Modifier,
) {
  CloseIcon(modifier, color)
}

@Composable
fun LargeCloseIcon(
  color: Color = LocalContentColor.current,
  modifier: Modifier = Modifier,
) {
  CloseIcon(modifier, color)
}

@Composable
private fun CloseIcon(
  modifier: Modifier = Modifier,
  color: Color = LocalContentColor.current,
) {
  // Every size shows the 24 drawable, which reads Close; the 12 and 16 ones stay the plain marks
  // of a revoked tag and of cancelled or failed payments, where no button stands.
  val painter = painterResource(R.drawable.ic_x_close_24)

  // The fixed description is read out by accessibility services wherever a close icon appears,
  // whatever its size.
  Icon(
    painter = painter,
    contentDescription = "Close Icon",
    modifier = modifier,
    tint = color
  )
}

@PreviewLightDark
@Composable
private fun CloseIconPreview() {
  SatisTheme {
    Surface(
      modifier = Modifier
        .padding(10.dp)
    ) {
      Column {
        // None of these calls gets a modifier, so the three previews render the same.
        SmallCloseIcon()
        RegularCloseIcon()
        LargeCloseIcon()
      }
    }
  }
}
