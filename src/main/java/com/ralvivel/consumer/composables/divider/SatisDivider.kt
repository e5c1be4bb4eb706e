/*
 * Draws a 1dp horizontal line, using the brd_divider_default colour unless the caller passes
 * another one.
 */
package com.ralvivel.consumer.composables.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The caller's modifier is chained after fillMaxWidth. Inside DividerWithContent, its weight sets
 * the width that Row offers, and the line spans all of it.
 */
@Composable
fun SatisDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.brd_divider_default)
) = HorizontalDivider(
    modifier = Modifier.fillMaxWidth().then(modifier),
    thickness = 1.dp,
    color = color,
)


@Preview
@Composable
private fun SatisDividerPreview() {
    SatisTheme {
        SatisDivider()
    }
}
