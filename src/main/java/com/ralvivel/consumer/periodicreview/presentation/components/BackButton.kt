/*
 * Draws a medium secondary icon button showing a back arrow, inset from the start edge by the
 * spacing_3 dimension, and runs the caller's onClick when pressed.
 */
package com.ralvivel.consumer.periodicreview.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.composables.iconbutton.MediumSecondaryIconButton
import com.ralvivel.consumer.resources.R

@Composable
fun BackButton(
    onClick: () -> Unit,
) {
    MediumSecondaryIconButton(
        {
            // With a null contentDescription, the icon adds no accessibility label of its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back_24),
                contentDescription = null,
            )
        },
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_3)),
        onClick = onClick,
    )
}
