/*
 * Builds the transparent top app bar for the settings screen, with a back button at the start and
 * a help button among the actions. Both buttons report taps only by passing a SettingsUserAction
 * to the onUser callback, so the caller's handler does the navigation and FAQ work.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.settings.model.SettingsUserAction

@Composable
internal fun NewSettingsContentTopBar(
    onUser: (SettingsUserAction) -> Unit
) {
    StandardTopAppBar(
        containerColor = Color.Transparent,
        navigationIcon = {
            MediumTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = null
                    )
                },
                onClick = remember(onUser) { { onUser(SettingsUserAction.NavigateBackPressed) } },
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
            )
        },
        actions = {
            MediumTertiaryIconButton(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_help),
                        contentDescription = null
                    )
                },
                onClick = remember(onUser) { { onUser(SettingsUserAction.FaqClicked) } },
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
        }
    )
}
