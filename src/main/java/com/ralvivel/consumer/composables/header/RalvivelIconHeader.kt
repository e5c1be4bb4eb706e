/*
 * Draws a centred row of two overlapping circles: a logo badge on the left and a 55dp circle on
 * the right that holds the caller's content. The content circle slides 8dp left under the logo,
 * and the logo's higher z-index keeps it drawn on top where they overlap.
 */
package com.ralvivel.consumer.composables.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RalvivelIconHeader(modifier: Modifier = Modifier, content: @Composable () -> Unit = {}) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // No size is set, so this circle is as large as the logo plus 4dp of padding on each side;
        // zIndex 10 draws it above the content circle.
        Box(modifier = Modifier
                .clip(shape = CircleShape)
                .background(color = colorResource(id = R.color.surface_color_base))
                .zIndex(zIndex = 10f), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(id = R.drawable.ic_satis_logo), contentDescription = null, modifier = Modifier.padding(all = 4.dp))
        }
        Box(modifier = Modifier
                .offset(x = (-8).dp)
                .size(size = 55.dp)
                .clip(shape = CircleShape)
                .background(color = colorResource(id = R.color.surface_color_canvas)), contentAlignment = Alignment.Center) {
            content()
        }
    }
}
@Preview(
    showBackground = true,
    heightDp = 300,
)
@Composable
private fun RalvivelIconHeaderPreview() {
    SatisTheme {
        // With the default empty content, the right circle shows as a plain canvas-coloured disc.
        RalvivelIconHeader()
    }
}
