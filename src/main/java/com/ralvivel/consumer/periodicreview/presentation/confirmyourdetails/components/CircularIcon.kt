/*
 * Draws any composable icon centred inside a filled circle of a given colour, and includes a
 * themed preview. The circle's size comes from the spacing_12 dimension resource. Column
 * arrangement and alignment centre the icon on both axes.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
internal fun CircularIcon(
    icon: @Composable () -> Unit,
    color: Color,
) {
    // Clip comes before background, so the colour fills only the circle; in the reverse order the
    // full square would be painted.
    Column(
        modifier = Modifier
            .size(dimensionResource(R.dimen.spacing_12))
            .clip(CircleShape)
            .background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon keeps its own size, so any part larger than the circle is cut off by the clip.
        icon()
    }
}

/**
 * Renders the personal-details icon on the secondary action background colour, inside SatisTheme,
 * so the resources resolve as they would in the app.
 */
@Preview
@Composable
private fun CircularIconPreview() {
    SatisTheme {
        CircularIcon(
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_personal_details),
                    contentDescription = stringResource(R.string.account_solidity_details),
                )
            },
            color = colorResource(R.color.bg_action_secondary),
        )
    }
}
