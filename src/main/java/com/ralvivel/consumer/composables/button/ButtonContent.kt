/*
 * Lays out a button label with optional leading and trailing icons, and overlays a small progress
 * spinner in the same centered Box. Loading swaps alpha between the row and the spinner rather
 * than adding or removing either. Both are therefore always measured, and the Box keeps the size
 * of the larger one. The caller's color styles the label and is reused for the spinner.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun ButtonContent(
    text: String,
    color: Color,
    weight: FontWeight? = FontWeight.Medium,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // Hidden rather than removed while loading, so the button keeps its size
        Row(
            modifier =
                Modifier.alpha(
                    if (loading) 0f else 1f,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each icon gets a spacing_2 gap only on the side facing the text, and the gap is left
            // out when that icon is null, so a text-only label has no stray spacing.
            iconStart?.let {
                it()
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            }

            // The theme's mosaicoBodySm style is copied with the caller's color and weight, so the
            // passed color overrides the typography's own color.
            val textStyle =
                SatisTheme.typography.mosaicoBodySm.copy(
                    color = color,
                    fontWeight = weight,
                )
            Text(
                text = text,
                style = textStyle,
                textAlign = TextAlign.Center,
            )
            iconEnd?.let {
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
                it()
            }
        }

        // The spinner is composed on every call but stays transparent unless loading is true. It
        // is spacing_4 square with a spacing_0_5 stroke, and it shares the label color, for
        // example the placeholder color inside a disabled AddNewButton.
        CircularProgressIndicator(
            modifier =
                Modifier
                    .size(dimensionResource(R.dimen.spacing_4))
                    .alpha(
                        if (loading) 1f else 0f,
                    ),
            color = color,
            strokeWidth = dimensionResource(R.dimen.spacing_0_5),
        )
    }
}
