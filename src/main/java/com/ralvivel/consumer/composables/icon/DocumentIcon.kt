package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * [LocalContentColor] is used as default for the [color] param.
 *
 * @param [color] color of the icon. If unspecified [LocalContentColor] is used
 */
@Composable
public fun SmallDocumentIcon(
  color: Color = LocalContentColor.current,
) {
  DocumentIcon(
    color = color,
    size = IconSize.SMALL,
  )
}

/**
 * [LocalContentColor] is used as default for the [color] param.
 *
 * @param [color] color of the icon, If unspecified [LocalContentColor] is used
 */
@Composable
public fun RegularDocumentIcon(
  color: Color = LocalContentColor.current,
) {
  DocumentIcon(
    color = color,
    size = IconSize.REGULAR,
  )
}

/**
 * [LocalContentColor] is used as default for the [color] param.
 *
 * @param [color] color of the icon, If unspecified [LocalContentColor] is used
 */
@Composable
public fun LargeDocumentIcon(
  color: Color = LocalContentColor.current,
) {
  DocumentIcon(
    color = color,
    size = IconSize.LARGE,
  )
}

/**
 * Private, so callers can pick a size only through the Small, Regular and Large wrappers.
 */
@Composable
private fun DocumentIcon(
  color: Color,
  size: IconSize,
) {
  // Each of the three sizes maps to its own drawable. Any other size falls back to the 16
  // drawable, while the diamond icon falls back to 24.
  val iconPainter = when (size) {
    IconSize.SMALL -> painterResource(id = R.drawable.ic_document_16)
    IconSize.REGULAR -> painterResource(id = R.drawable.ic_document_24)
    IconSize.LARGE -> painterResource(id = R.drawable.ic_document_32)
    else -> painterResource(id = R.drawable.ic_document_16)
  }

  Icon(
    painter = iconPainter,
    contentDescription = "Document Icon",
    tint = color,
  )
}

@Preview
@Composable
private fun SettingsIconPreview() {
  // SatisTheme wraps the preview so that SatisTheme.colorScheme.onBackground resolves inside it.
  SatisTheme {
    DocumentIcon(
      color = SatisTheme.colorScheme.onBackground,
      size = IconSize.SMALL,
    )
  }
}
