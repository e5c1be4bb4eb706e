/*
 * Screen state; it defaults to not loading, with a default-constructed UiFund.
 */
package com.ralvivel.consumer.fundraising.privacy

import com.ralvivel.consumer.fundraising.model.UiFund

data class PrivacySettingsState(
    val isLoading: Boolean = false,
    val fund: UiFund = UiFund(),
)
