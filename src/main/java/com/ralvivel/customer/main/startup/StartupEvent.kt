/*
 * Closed set of navigation outcomes a startup flow can emit: open a listed screen, open a prebuilt
 * intent, or finish.
 */
package com.ralvivel.customer.main.startup

import android.content.Intent
import com.ralvivel.shared.core.api.models.RootDestination

internal sealed interface StartupEvent {
    data object OpenLoginScreen : StartupEvent
    data class OpenScreen(val intent: Intent) : StartupEvent
    /**
     * Callers must pick a tab, while newTask stays true unless set otherwise.
     */
    data class OpenMainScreen(
        val tab: RootDestination,
        val newTask: Boolean = true
    ) : StartupEvent
    data object OpenCheckRootScreen : StartupEvent
    data object OpenDhScreen : StartupEvent
    data object Finish : StartupEvent
}
