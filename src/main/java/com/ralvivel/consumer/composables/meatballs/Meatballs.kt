/*
 * Draws circular badges in three fixed sizes that share one fill colour from resources.
 * StandardMeatball and SmallMeatball centre a text label in the circle using a semi-bold theme
 * text style, while ExtraSmallMeatball is a plain dot with no label. Each builds its own modifier
 * chain and appends the caller's modifier last, and a preview shows all three together.
 */
package com.ralvivel.consumer.composables.meatballs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardMeatball(text: String, modifier: Modifier = Modifier) {
    // Clip comes before background, so the fill is painted only inside the circle. The caller's
    // modifier is chained after the fixed size, so it acts inside the circle, and any size it sets
    // is held to spacing_6 rather than replacing it.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(R.color.bg_action_primary))
            .size(dimensionResource(R.dimen.spacing_6))
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The label uses the action-primary text colour on the action-primary fill, and only
        // colour and weight differ from the bodySmall style.
        Text(
            text = text,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_action_primary),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

@Composable
fun SmallMeatball(text: String, modifier: Modifier = Modifier) {
    // This is the same chain as StandardMeatball, with the smaller spacing_4 diameter.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(R.color.bg_action_primary))
            .size(dimensionResource(R.dimen.spacing_4))
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // It uses labelSmall instead of bodySmall, and the other style changes match
        // StandardMeatball.
        Text(
            text = text,
            style = SatisTheme.typography.labelSmall.copy(
                color = colorResource(R.color.txt_action_primary),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}


@Composable
fun ExtraSmallMeatball(modifier: Modifier = Modifier) {
    // Without content or contentAlignment, the clipped circle itself is the whole mark,
    // spacing_1_5 across.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(R.color.bg_action_primary))
            .size(dimensionResource(R.dimen.spacing_1_5))
            .then(modifier)
    )
}

@Preview(device = Devices.PIXEL_C, showSystemUi = true, showBackground = true)
@Composable
private fun MeatballsPreview() {

    SatisTheme {
        // The blue backdrop lets the circles' fill show, and spacedBy puts spacing_4 between the
        // three badges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Blue)
                .padding(dimensionResource(R.dimen.spacing_6)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StandardMeatball(
                text = "4"
            )
            SmallMeatball(
                text = "4"
            )
            ExtraSmallMeatball()
        }

    }
}
