/*
 * Draws a circular avatar icon in three sizes. Each public variant takes a painter and a diameter
 * from AvatarDefaults and passes them, with tint and background colors from the caller or the
 * defaults, to one private composable. That composable draws a fixed-size round box and centers
 * the icon in it.
 */
package com.ralvivel.consumer.composables.mosaico.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LargeAvatar(
    iconTint: Color = AvatarDefaults.Color.iconTint,
    background: Color = AvatarDefaults.Color.background
) {
    BaseAvatar(
        painter = AvatarDefaults.Icon.large,
        size = AvatarDefaults.Size.large,
        iconTint = iconTint,
        background = background,
    )
}

@Composable
fun MediumAvatar(
    iconTint: Color = AvatarDefaults.Color.iconTint,
    background: Color = AvatarDefaults.Color.background
) {
    BaseAvatar(
        painter = AvatarDefaults.Icon.medium,
        size = AvatarDefaults.Size.medium,
        iconTint = iconTint,
        background = background
    )
}

@Composable
fun SmallAvatar(
    iconTint: Color = AvatarDefaults.Color.iconTint,
    background: Color = AvatarDefaults.Color.background
) {
    BaseAvatar(
        painter = AvatarDefaults.Icon.small,
        size = AvatarDefaults.Size.small,
        iconTint = iconTint,
        background = background
    )
}


@Composable
private fun BaseAvatar(
    painter: Painter,
    size: Dp,
    iconTint: Color,
    background: Color
) {
    // The modifiers apply in order: clip comes before background, so the fill is drawn only inside
    // the circle. Putting background first would fill the whole square.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            tint = iconTint,
        )
    }
}

@Composable
private fun AvatarPreview() {
    SatisTheme {

    }
}
