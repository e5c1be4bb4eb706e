/*
 * Renders a medium tertiary icon button showing a left arrow, start-padded, whose click sends
 * BnplSettingsAction.BackClicked to onUser rather than acting on it directly.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction

@Composable
internal fun BnplSettingsNavigationIcon(onUser: (BnplSettingsAction) -> Unit) {
    // The padding is on the start side only, matching the end padding of the info action on the
    // other edge.
    MediumTertiaryIconButton(
        icon = { ArrowLeftIcon() },
        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_3)),
        onClick = { onUser(BnplSettingsAction.BackClicked) }
    )
}
