/*
 * Draws a full-width primary button on a surface whose top edge carries a rounded border. The
 * outer Surface supplies the background colour and border. The inner Column pads the button and
 * adds navigation bar padding so it clears the system bar. The text, loading flag and click
 * callback pass through to StandardPrimaryButton.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.topRoundedBorder
import com.ralvivel.consumer.resources.R

@Composable
fun ButtonWithShadow(
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so the 24.dp top border, drawn in the
    // disabled icon colour, is added after any size or padding the caller sets.
    Surface(
        modifier =
            modifier.topRoundedBorder(
                color = colorResource(R.color.icon_color_disabled),
                radius = 24.dp,
            ),
        color = colorResource(R.color.surface_color_base),
    ) {
        // The bottom padding uses spacing_6 rather than spacing_4, and the navigation bar inset is
        // added on top of all four fixed paddings.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing_4),
                        top = dimensionResource(R.dimen.spacing_4),
                        end = dimensionResource(R.dimen.spacing_4),
                        bottom = dimensionResource(R.dimen.spacing_6),
                    ).navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StandardPrimaryButton(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                loading = isLoading,
                onClick = { onClick() },
            )
        }
    }
}
