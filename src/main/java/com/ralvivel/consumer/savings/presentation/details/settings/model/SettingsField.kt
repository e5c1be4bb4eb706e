/*
 * Enumerates the settings entries, from name and image down to plan deletion.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.model

enum class SettingsField {
    NAME,
    IMAGE,
    TARGET_AMOUNT,
    RECURRING_DEPOSIT,
    SPARE_CHANGE,
    REMAINING_BALANCE,
    CASHBACK,
    DELETE_PLAN
}
