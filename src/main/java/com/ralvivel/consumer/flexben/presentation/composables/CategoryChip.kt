/*
 * Renders a text label as a rounded pill: the Box shapes and fills the background, pads the
 * content and centres it, and the inner Text uses the extra-small body style recoloured with the
 * title text colour.
 */
package com.ralvivel.consumer.flexben.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CategoryChip(text: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_1_5)))
            .background(colorResource(R.color.surface_color_canvas))
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_1),
                vertical = dimensionResource(R.dimen.spacing_0_5)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = SatisTheme.typography.mosaicoBodyXs.copy(
                color = colorResource(R.color.text_color_title)
            )
        )
    }
}
