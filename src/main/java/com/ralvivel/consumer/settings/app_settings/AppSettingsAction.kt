/*
 * Lists the two user requests the app settings screen can send to its view model.
 */
package com.ralvivel.consumer.settings.app_settings

sealed class AppSettingsAction {
    data object Init : AppSettingsAction()

    data class LanguageSelected(
        val language: String,
    ) : AppSettingsAction()
}
