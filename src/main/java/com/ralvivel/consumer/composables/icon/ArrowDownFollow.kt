/*
 * Draws a small arrow badge shaped as a diamond: an outer rounded square tilted 45 degrees, an
 * inner rounded square set inside it, and a downward arrow icon drawn upright on top. Each of the
 * three layer colors is a parameter with a color resource as its default, so callers can override
 * any layer on its own. A preview renders the badge with its defaults inside the app theme.
 */
package com.ralvivel.consumer.composables.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ArrowDownFollow(
    iconColor: Color = colorResource(id = R.color.icn_over_background),
    innerColor: Color = colorResource(id = R.color.bg_app_default),
    outerColor: Color = colorResource(id = R.color.bg_app_fields)
) {
    // Because the graphicsLayer rotation comes first in the chain, the clip and background after
    // it are rotated too; layout still measures the unrotated square.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .graphicsLayer { rotationZ = 45f }
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1)))
            .background(color = outerColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding placed before clip and background leaves a spacing_0_5 ring of the outer color
        // showing around the inner fill.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(all = dimensionResource(id = R.dimen.spacing_0_5))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1)))
                .background(color = innerColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Counter-rotates the icon so the arrow stays upright inside the rotated boxes
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down_16),
                contentDescription = "Arrow Down Icon",
                modifier = Modifier
                    .graphicsLayer { rotationZ = -45f }
                    .padding(all = dimensionResource(id = R.dimen.spacing_0_25)),
                tint = iconColor
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewArrowDownFollow() {
    // The theme wrapper gives the preview the theme context it renders in.
    SatisTheme{
        ArrowDownFollow()
    }
}
