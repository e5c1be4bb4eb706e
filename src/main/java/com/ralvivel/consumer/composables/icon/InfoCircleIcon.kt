/*
 * Draws an info-circle icon in one of three sizes. Each public composable passes its colour and
 * modifier to one private helper with a fixed IconSize, and the helper picks the matching drawable
 * and tints it. When no colour is given, the ambient content colour is used.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallInfoCircleIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier
) {
    // The helper takes modifier first, so the arguments are passed by position in that order,
    // unlike the public signature.
    InfoCircleIcon(modifier, color, IconSize.SMALL)
}

@Composable
fun RegularInfoCircleIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier
) {
    InfoCircleIcon(modifier, color, IconSize.REGULAR)
}

@Composable
fun LargeInfoCircleIcon(
    color: Color = LocalContentColor.current,
    modifier: Modifier = Modifier
) {
    InfoCircleIcon(modifier, color, IconSize.LARGE)
}

@Composable
private fun InfoCircleIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    size: IconSize = IconSize.REGULAR
) {
    val painterResource = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_info_circle_12)
        IconSize.REGULAR -> painterResource(R.drawable.ic_info_circle_16)
        // EXTRA_LARGE shares the 24 drawable with LARGE. The when is used as a value, so it must
        // cover every IconSize case.
        IconSize.LARGE, IconSize.EXTRA_LARGE -> painterResource(R.drawable.ic_info_circle_24)
    }

    // The tint replaces the drawable's own colours with color.
    Icon(painterResource, contentDescription = "Info Circle Icon", modifier = modifier, tint = color)
}

@Composable
private fun InfoCircleIconPreview() {
    SatisTheme {
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))) {
            SmallInfoCircleIcon()
            RegularInfoCircleIcon()
            LargeInfoCircleIcon()
        }
    }
}
