/*
 * Draws a tertiary icon button with the back-arrow drawable that closes the hosting
 * SettingsRecurringActivity when it is clicked.
 */
package com.ralvivel.consumer.invest.presentation.schedule

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R

/**
 * Declared as an extension on the activity so the click handler can call finish() directly; the
 * lambda is remembered with the activity as key, so recompositions reuse one instance.
 */
@Composable
internal fun SettingsRecurringActivity.SettingsRecurringBackButton() {
    MediumTertiaryIconButton(
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_24),
                contentDescription = null
            )
        },
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
        onClick = remember(this) {
            { finish() }
        }
    )
}
