/*
 * Exposes one public edit icon composable that passes its tint and IconSize.REGULAR to a private
 * EditModifyIcon, which draws the edit drawable as a tinted Material3 Icon. The tint defaults to
 * LocalContentColor when no color is passed.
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
fun RegularEditModifyIcon(color: Color = LocalContentColor.current) {
    EditModifyIcon(color, IconSize.REGULAR)
}

@Composable
private fun EditModifyIcon(color: Color, size: IconSize) {
    // Both branches resolve to ic_edit_modify_16, so any IconSize renders the same drawable.
    val painte = when (size) {
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_edit_modify_16)
        else -> painterResource(id = R.drawable.ic_edit_modify_16)
    }

    Icon(painter = painte, contentDescription = "Edit Modify Icon", tint = color)
}

@Preview
@Composable
private fun EditModifyIconPreview() {
    SatisTheme {
        RegularEditModifyIcon()
    }
}
