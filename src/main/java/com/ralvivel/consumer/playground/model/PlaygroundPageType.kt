/*
 * Names each playground page: MENU plus one per component category. The declaration order sets
 * ordinal() and the order of values().
 */
package com.ralvivel.consumer.playground.model

enum class PlaygroundPageType {
    MENU,
    TEXT,
    AVATARS,
    BARS,
    BUTTONS,
    CHECKBOXES,
    DIVIDERS,
    ICON_BUTTONS,
    RADIO_BUTTONS,
    TOGGLES,
    STEPS,
    MEATBALLS,
    TAGS,
    PROMO_BANNERS,
    SNACKBARS,
    TEXT_FIELDS,
    TOOLTIP,
}
