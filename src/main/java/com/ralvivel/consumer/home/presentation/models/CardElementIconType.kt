/*
 * Lists the seven icon kinds a card element can show.
 */
package com.ralvivel.consumer.home.presentation.models

enum class CardElementIconType {
    INFO_CIRCLE,
    ADD_PLUS,
    LOCATION,
    EXPLORE,
    MANAGE,
    CALENDAR,
    DANGER
}
