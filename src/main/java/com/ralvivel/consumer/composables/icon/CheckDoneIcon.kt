/*
 * Draws a check-done icon at one of three sizes. Each public composable fixes a size and delegates
 * to a private one, which maps that size to a drawable and draws it with the Material3 Icon tinted
 * by the given color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallCheckDoneIcon(color: Color = LocalContentColor.current) {
    CheckDoneIcon(color, IconSize.SMALL)
}

@Composable
fun RegularCheckDoneIcon(color: Color = LocalContentColor.current) {
    CheckDoneIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeCheckDoneIcon(color: Color = LocalContentColor.current) {
    CheckDoneIcon(color, IconSize.LARGE)
}

@Composable
private fun CheckDoneIcon(color: Color, size: IconSize) {
    // The else branch catches LARGE and any other IconSize value, so unmatched sizes fall back to
    // the _24 drawable.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_check_done_12)
        IconSize.REGULAR -> painterResource(R.drawable.ic_check_done_16)
        else -> painterResource(R.drawable.ic_check_done_24)
    }
    Icon(
        painter = painter,
        contentDescription = "Check Done Icon",
        tint = color,
    )
}

@Preview
@Composable
private fun CheckDoneIconPreview() = SatisTheme {
    // Stacks all three sizes vertically inside the theme for side-by-side comparison.
    Column(modifier = Modifier.padding(16.dp)) {
        SmallCheckDoneIcon()
        RegularCheckDoneIcon()
        LargeCheckDoneIcon()
    }
}
