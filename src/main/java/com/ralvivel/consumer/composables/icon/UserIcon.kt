/*
 * Draws the user drawable as a Material icon in two public sizes. Each wrapper fixes an IconSize
 * and forwards only its color to a private helper, which maps the size to a 16 or 24 drawable and
 * tints it. No modifier is accepted.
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
fun SmallUserIcon(
    color: Color = LocalContentColor.current,
) {
    UserIcon(color = color, size = IconSize.SMALL)
}

@Composable
fun RegularUserIcon(
    color: Color = LocalContentColor.current,
) {
    UserIcon(color = color, size = IconSize.REGULAR)
}

@Composable
private fun UserIcon(
    color: Color,
    size: IconSize,
) {
    // SMALL maps to the 16 drawable, while REGULAR and any other IconSize value map to the 24
    // drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_user_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_user_24)
        else -> painterResource(R.drawable.ic_user_24)
    }
    Icon(
        painter = painter, contentDescription = "UserIcon", tint = color
    )
}

@Preview
@Composable
private fun UserIconPreview() {
    SatisTheme {

    }
}
