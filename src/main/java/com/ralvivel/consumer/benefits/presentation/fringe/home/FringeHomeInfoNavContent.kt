/*
 * Draws the info icon button in the app bar's action row. A press only sends InfoNavButtonPressed
 * to the view model, and the view model decides what follows.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R

@Composable
fun RowScope.FringeHomeInfoNavContent(activity: FringeHomeActivity) {
    MediumTertiaryIconButton(
        icon = {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
            )
        },
        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_1)),
        onClick = {
            activity.viewModel.onUser(FringeHomeAction.InfoNavButtonPressed)
        },
    )
}
