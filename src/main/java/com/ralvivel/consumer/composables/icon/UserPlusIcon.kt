/*
 * Draws a tinted icon from a drawable resource: the public regular-size composable forwards its
 * color to a private composable, which picks a painter by size and renders it with a Material 3
 * Icon.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularUserPlusIcon(color: Color = LocalContentColor.current) {
    // The size is fixed to REGULAR, so this entry point always shows the ic_add_group drawable.
    UserPlusIcon(color = color, size = IconSize.REGULAR)
}

@Composable
private fun UserPlusIcon(
    color: Color,
    size: IconSize,
) {
    // Any size other than REGULAR falls back to the ic_group_collection_24 drawable.
    val painter = when (size) {
        IconSize.REGULAR -> painterResource(R.drawable.ic_add_group)
        else -> { painterResource(R.drawable.ic_group_collection_24) }
    }

    Icon(
        painter = painter,
        tint = color,
        contentDescription = "Group Collection Icon"
    )
}

/**
 * Previews the icon in SatisTheme with its default color.
 */
@Preview
@Composable
private fun GroupCollectionIconPreview() {
    SatisTheme {
        RegularUserPlusIcon()
    }
}
