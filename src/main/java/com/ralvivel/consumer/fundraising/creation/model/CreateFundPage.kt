/*
 * Enum steps of the flow; declaration order sets each ordinal.
 */
package com.ralvivel.consumer.fundraising.creation.model

enum class CreateFundPage {
    SELECT_OCCASION,
    SETUP_FUND,
    PRIVACY_SETTINGS,
    SHARE_COLLECTION
}
