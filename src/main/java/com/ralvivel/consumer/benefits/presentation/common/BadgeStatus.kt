/*
 * Draws a short text label as a rounded, filled pill. Its corner radius, padding and colours come
 * from shared resources, and its type style comes from the theme. A preview renders it in light
 * and dark modes with a sample numeric label.
 */
package com.ralvivel.consumer.benefits.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun BadgeStatus(
    label: String,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The caller's modifier sits outside the pill. Clip comes before
    // background so the fill takes the rounded shape. Padding comes last so it insets the text
    // inside the filled area.
    Text(
        text = label,
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_cta_extrasmall)))
            .background(colorResource(R.color.bg_action_tertiary))
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_1_5),
                vertical = dimensionResource(R.dimen.spacing_0_5)
            ),
        style = SatisTheme.typography.labelLarge.copy(
            color = colorResource(R.color.txt_copy_title),
            fontWeight = FontWeight.SemiBold
        )
    )
}

@PreviewLightDark
@Composable
private fun PreviewBadgeStatus() = SatisTheme {
    BadgeStatus(label = "12")
}
