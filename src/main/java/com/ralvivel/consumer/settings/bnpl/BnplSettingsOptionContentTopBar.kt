package com.ralvivel.consumer.settings.bnpl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction

// Top app bar of the BNPL settings option screen; user actions are forwarded to onUser.
internal class BnplSettingsOptionContentTopBar(
    private val onUser: (BnplSettingsAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Navigation icon and actions both wrap onUser, so every tap in the bar reaches one
        // handler; the container takes the base surface color resource.
        StandardTopAppBar(
            containerColor = colorResource(R.color.surface_color_base),
            navigationIcon = { BnplSettingsNavigationIcon(onUser) },
            actions = { BnplSettingsInfoAction(onUser) },
        )
    }
}
