package com.ralvivel.consumer.composables.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Shows [content] and, while [showPopupMenu] holds, [popupMenu] above it in a popup; back or a tap
 * outside the popup calls [onMenuDismissed].
 */
@Composable
fun PopupMenuBox(
    showPopupMenu: Boolean,
    popupMenu: @Composable () -> Unit,
    onMenuDismissed: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box {
        content()
        if (showPopupMenu) {
            Popup(onDismissRequest = onMenuDismissed, properties = PopupProperties(focusable = true)) {
                popupMenu()
            }
        }
    }
}
