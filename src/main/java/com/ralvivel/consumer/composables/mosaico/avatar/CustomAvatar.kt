/*
 * Draws a circular avatar: a disc of fixed diameter filled with a caller-given color, with a
 * caller-given composable centered on it. The three public variants, at 48, 32 and 24 dp, pass
 * their own diameter to one private builder and differ in nothing else. A preview lays the
 * variants out under the app theme.
 */
package com.ralvivel.consumer.composables.mosaico.avatar

import androidx.compose.foundation.background
import com.ralvivel.consumer.resources.R
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LargeCustomAvatar(
    icon: @Composable () -> Unit,
    color: Color,
) {
    BaseCustomAvatar(icon = icon, size = 48.dp, color = color)
}

@Composable
fun MediumCustomAvatar(
    icon: @Composable () -> Unit,
    color: Color,
) {
    BaseCustomAvatar(icon = icon, size = 32.dp, color = color)
}

@Composable
fun SmallCustomAvatar(
    icon: @Composable () -> Unit,
    color: Color,
) {
    BaseCustomAvatar(icon = icon, size = 24.dp, color = color)
}

@Composable
private fun BaseCustomAvatar(
    icon: @Composable () -> Unit,
    size: Dp,
    color: Color,
) {
    // Modifier order matters here: size fixes the box first, clip then makes all later drawing
    // circular, and background after clip fills only the circle; putting background before clip
    // would paint a square.
    Box(
        modifier =
            Modifier
                .size(size)
                .clip(CircleShape)
                .background(color),
        contentAlignment = Alignment.Center,
    ) {
        // The icon keeps its own size and is only centered by contentAlignment; any part larger
        // than the disc is cut off by the clip.
        icon()
    }
}

@Preview
@Composable
private fun CustomAvatarPreview() =
    SatisTheme {
        // Column stacks the avatars top to bottom so the three diameters can be compared side by
        // side.
        Column {
            LargeCustomAvatar(
                icon = { Text(text = "1") },
                color = colorResource(R.color.mosaico_lilac_200),
            )

            MediumCustomAvatar(
                icon = { Text(text = "2") },
                color = colorResource(R.color.mosaico_lilac_200),
            )

            SmallCustomAvatar(
                icon = { Text(text = "3") },
                color = colorResource(R.color.mosaico_lilac_200),
            )

            // The default user icon, tinted for the dark fill behind it.
            MediumCustomAvatar(
                icon = { RegularUserIcon(colorResource(R.color.icon_color_onDark)) },
                color = colorResource(R.color.mosaico_lilac_200),
            )
        }
    }
