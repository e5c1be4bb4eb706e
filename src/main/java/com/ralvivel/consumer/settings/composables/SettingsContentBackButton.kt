/*
 * Draws the settings back arrow as a medium tertiary icon button that calls onBackPressed on
 * click, inset from the start edge by the spacing_3 dimension so it clears the screen edge.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R

@Composable
fun SettingsContentBackButton(onBackPressed: () -> Unit) {
    MediumTertiaryIconButton(
        icon = { ArrowLeftIcon() },
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.spacing_3),
        ),
        onClick = onBackPressed,
    )
}
