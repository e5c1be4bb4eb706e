/*
 * One-off screen effect; its only case requests navigating back.
 */
package com.ralvivel.consumer.fundraising.privacy

sealed interface PrivacySettingsEvent {
    data object NavigateBack: PrivacySettingsEvent
}
