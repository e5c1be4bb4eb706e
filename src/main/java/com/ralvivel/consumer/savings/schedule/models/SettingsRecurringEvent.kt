/*
 * Sealed set of events for the recurring-savings settings screen: a success carrying a settings
 * string, opening a product document of a given type, or opening a FAQ article by id.
 */
package com.ralvivel.consumer.savings.schedule.models

import com.ralvivel.consumer.shared.invest.api.model.DocumentType

sealed interface SettingsRecurringEvent {
    data class Success(val settings: String) : SettingsRecurringEvent
    data class NavigateToDocument(
        val productId: String,
        val documentType: DocumentType,
    ) : SettingsRecurringEvent

    data class NavigateToFaq(val articleId: Long) : SettingsRecurringEvent
}
