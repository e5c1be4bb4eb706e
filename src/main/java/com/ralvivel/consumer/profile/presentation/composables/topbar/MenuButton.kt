/*
 * Chooses the menu button's form from a notification count. A positive count gives a primary
 * button labelled with the count, and any other count gives a secondary menu button that shows
 * only an icon. Both forms get the same modifier and click handler.
 */
package com.ralvivel.consumer.profile.presentation.composables.topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.mosaico.button.icon.SmallSecondaryIconButton
import com.ralvivel.consumer.composables.mosaico.button.notifications.SmallPrimaryTextIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Counts above this show as "9+", so 12 gives "9+" while 9 gives "9".
 */
private const val MAX_DISPLAYED_NOTIFICATIONS = 9

@Composable
fun MenuButton(
  notifications: Int,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) =
  when {
    // Zero and negative counts both fall to the icon branch.
    notifications > 0 -> {
      SmallPrimaryTextIconButton(
        text = if (notifications > MAX_DISPLAYED_NOTIFICATIONS) "9+"
        else notifications.toString(),
        modifier = modifier,
        onClick = onClick
      )
    }
    else -> {
      SmallSecondaryIconButton(
        painter = painterResource(R.drawable.ic_hotdog_menu_16),
        modifier = modifier,
        onClick = onClick
      )
    }
  }

@Preview(showBackground = true)
@Composable
private fun MenuButtonPreview() {
  SatisTheme {
    MenuButton(notifications = 1, onClick = {})
  }
}
