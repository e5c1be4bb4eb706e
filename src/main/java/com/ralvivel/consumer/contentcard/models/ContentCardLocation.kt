package com.ralvivel.consumer.contentcard.models

/**
 * Enumeration representing the possible display locations for a Content Card.
 *
 * @property value The string value associated with the enum constant.
 */
enum class ContentCardLocation(
    val value: String?,
) {
    FIRST_TAB("first_tab_top"),
    STORE_PAGE("store_top"),
    GIFT_CARDS_PAGE("gift_cards_top"),

    /**
     * Has no display location value of its own.
     * */
    NEWS_PAGE(null);

    companion object {
        /**
         * Converts a string value into the corresponding [ContentCardLocation] enum value.
         *
         * @param value The string value to be converted.
         * @return The corresponding [ContentCardLocation] enum value, or `null` if no match is found.
         */
        fun from(value: String): ContentCardLocation? {
            // Matching is exact and case-sensitive, unlike ContentCardExtras.from. Because value
            // is non-null, NEWS_PAGE, whose value is null, is never returned.
            return entries.firstOrNull { it.value == value }
        }
    }
}
