/*
 * Draws a filled suitcase icon in small and regular variants. Each variant passes its tint and a
 * fixed IconSize to one private renderer, which resolves a drawable and hands it to the Material3
 * Icon. A preview shows both variants in one row.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Without an explicit color, the tint comes from LocalContentColor where the icon is composed, so
 * it follows the surrounding content color.
 */
@Composable
fun SmallSuitcaseFillIcon(
    color: Color = LocalContentColor.current
) {
    SuitcaseFillIcon(color, IconSize.SMALL)
}

@Composable
fun RegularSuitcaseFillIcon(
    color: Color = LocalContentColor.current
) {
    SuitcaseFillIcon(color, IconSize.REGULAR)
}

@Composable
private fun SuitcaseFillIcon(
    color: Color,
    size: IconSize
) {
    // Every branch, else included, resolves the same 24 drawable, so the size argument never
    // changes which resource is drawn.
    val painter = when (size) {
        IconSize.SMALL -> painterResource(id = R.drawable.ic_suitcase_fill_24)
        IconSize.REGULAR -> painterResource(id = R.drawable.ic_suitcase_fill_24)
        else -> painterResource(id = R.drawable.ic_suitcase_fill_24)
    }
    // The painter is recolored with the tint, and both variants share one literal content
    // description for accessibility.
    Icon(
        painter = painter,
        contentDescription = "Suitcase Fill Icon",
        tint = color
    )
}

@Composable
@Preview
private fun SuitcaseFillIconPreview() {
    SatisTheme {
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The preview places the small and regular variants next to each other with an
                    // 8dp gap, inside the theme so the default tint applies.
                    SmallSuitcaseFillIcon()
                    RegularSuitcaseFillIcon()
                }
            }
        }
    }
}
