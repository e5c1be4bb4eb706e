/*
 * Draws the savings feature icon in three sizes. Each public composable passes its tint and a
 * fixed IconSize to one private composable, which picks the matching drawable and renders it as a
 * Material3 Icon. The tint defaults to the ambient content color.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallSavingsFeatureIcon(color: Color = LocalContentColor.current) {
    SavingsFeatureIcon(color, IconSize.SMALL)
}

@Composable
fun RegularSavingsFeatureIcon(color: Color = LocalContentColor.current) {
    SavingsFeatureIcon(color, IconSize.REGULAR)
}

@Composable
fun LargeSavingsFeatureIcon(color: Color = LocalContentColor.current) {
    SavingsFeatureIcon(color, IconSize.LARGE)
}

@Composable
private fun SavingsFeatureIcon(color: Color, size: IconSize) {
    // SMALL and REGULAR pick the 16 and 24 drawables. LARGE, and any other IconSize value, falls
    // to the else branch and gets the 40 drawable.
    val painter = when(size) {
        IconSize.SMALL -> painterResource(R.drawable.ic_savings_feature_16)
        IconSize.REGULAR -> painterResource(R.drawable.ic_savings_feature_24)
        else -> painterResource(R.drawable.ic_savings_feature_40)
    }
    // The tint is applied over the drawable, and every size gets the same content description.
    Icon(painter = painter, contentDescription = "Savings Feature Icon", tint = color)
}

@Preview
@Composable
private fun SavingsFeatureIconPreview() {
    SatisTheme {
        Row {
            SmallSavingsFeatureIcon()
            RegularSavingsFeatureIcon()
            LargeSavingsFeatureIcon()
        }
    }
}
