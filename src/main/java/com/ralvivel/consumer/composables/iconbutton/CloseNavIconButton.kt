/*
 * Wraps the Material 3 IconButton around the regular close icon, passing through the modifier, the
 * enabled state and a click handler the caller must supply.
 */
package com.ralvivel.consumer.composables.iconbutton

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CloseNavIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) = IconButton(
    modifier = modifier,
    enabled = enabled,
    onClick = onClick
) { RegularCloseIcon() }

/**
 * The preview passes an empty lambda because onClick has no default value.
 */
@Preview
@Composable
private fun CloseIconButtonPreview() {
    SatisTheme {
        CloseNavIconButton {}
    }
}
