/*
 * Draws the beauty center icon in two sizes as a tinted Material3 Icon. Each public function fixes
 * SMALL or REGULAR and forwards only a color. The private function maps the size to the 16 or 24
 * asset and passes it to Icon. Neither function takes a Modifier, so the Icon uses its defaults.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallBeautyCenterIcon(
    color: Color = LocalContentColor.current,
) {
    BeautyCenterIcon(color, IconSize.SMALL)
}

@Composable
fun RegularBeautyCenterIcon(
    color: Color = LocalContentColor.current,
) {
    BeautyCenterIcon(color, IconSize.REGULAR)
}

@Composable
private fun BeautyCenterIcon(
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR
) {
    // SMALL picks the 16 asset and REGULAR picks the 24 asset. Any other IconSize value reaches
    // the else branch and also gets the 24 asset.
    val painter = when (size) {
        IconSize.SMALL -> R.drawable.ic_beauty_center_16
        IconSize.REGULAR -> R.drawable.ic_beauty_center_24
        else -> R.drawable.ic_beauty_center_24
    }

    Icon(
        painter = painterResource(painter),
        contentDescription = null,
        tint = color
    )
}


@PreviewLightDark
@Composable
private fun BeautyCenterIconPreview() {
    SatisTheme {
        // Stacks the labelled 16 and 24 variants so both sizes can be compared in light and dark
        // themes.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Text(
                text = "16"
            )
            SmallBeautyCenterIcon()
            Text(
                text = "24"
            )
            RegularBeautyCenterIcon()
        }
    }
}
