/*
 * Shows the group collection drawable as a tinted Material 3 icon at a chosen size. The small and
 * regular wrappers default the tint to the ambient content color. Each passes a fixed size to the
 * public GroupCollectionIcon, which maps that size to a drawable and draws it.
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
fun SmallGroupCollectionIcon(
  color: Color = LocalContentColor.current
) = GroupCollectionIcon(color, IconSize.SMALL)

@Composable
fun RegularGroupCollectionIcon(
  color: Color = LocalContentColor.current
) = GroupCollectionIcon(color, IconSize.REGULAR)

@Composable
fun GroupCollectionIcon(color: Color, size: IconSize) {
  // SMALL maps to the 16 drawable. REGULAR and every other size use the 24 drawable, so an
  // unmatched size still renders at the regular asset.
  val painter = when (size) {
    IconSize.SMALL -> painterResource(R.drawable.ic_group_collection_16)
    IconSize.REGULAR -> painterResource(R.drawable.ic_group_collection_24)
    else -> painterResource(R.drawable.ic_group_collection_24)
  }

  Icon(
    painter = painter,
    contentDescription = "Group Collection Icon",
    tint = color
  )
}

@Preview(showBackground = true)
@Composable
private fun GroupCollectionIconPreview() {
  SatisTheme {
    RegularGroupCollectionIcon()
  }
}
