/*
 * Renders a secondary button labelled with the generic remind-me-later string, padded on its end
 * edge by the spacing_3 dimension and tagged for UI tests; taps go straight to the caller's
 * onClick, and no state is kept here.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R

@Composable
fun RemindMeLaterButton(onClick: () -> Unit) {
    SecondaryButton(
        text = stringResource(R.string.remind_me_later_generic),
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.spacing_3))
            .maestroTag("remind_me_later_generic"),
        onClick = onClick,
    )
}
