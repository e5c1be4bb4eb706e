/*
 * Actions the suspended screen sends to its view model, such as refreshing the profile.
 */
package com.ralvivel.consumer.login.presentation.suspended

sealed interface SuspendedAction {
    data object RefreshProfile : SuspendedAction
}
