/*
 * Draws a contacts-book icon tinted with the caller's color. Only a regular-size entry point is
 * public, and it routes through a private composable that takes a size.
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
fun RegularContactsBookIcon(
  color: Color = LocalContentColor.current,
) {
  ContactsBookIcon(color, IconSize.REGULAR)
}

@Composable
private fun ContactsBookIcon(
  color: Color,
  size: IconSize,
) {
  // Each branch, including the else for any other IconSize, loads the same 24 drawable, so the
  // size argument does not change what is drawn.
  val painter = when (size) {
    IconSize.SMALL -> painterResource(R.drawable.ic_contacts_book_24)
    IconSize.REGULAR -> painterResource(R.drawable.ic_contacts_book_24)
    else -> painterResource(R.drawable.ic_contacts_book_24)
  }

  // A null description marks the icon as decorative for accessibility services. With no modifier
  // parameter, callers cannot size or pad it.
  Icon(
    painter = painter,
    contentDescription = null,
    tint = color
  )
}

@PreviewLightDark
@Composable
private fun ContactsBookIconPreview() {
  SatisTheme {
    Surface(
      modifier = Modifier
        .padding(10.dp)
    ) {
      Column {
        RegularContactsBookIcon()
      }
    }
  }
}
