package com.ralvivel.consumer.contentcard.models

/**
 * Enumeration representing the possible extra values for a Content Card.
 *
 * @property value The string value associated with the enum constant.
 */
enum class ContentCardExtras(
    val value: String,
) {
    IMAGE_URL("image_url"),
    COLOR_PALETTE("color_palette"),
    CONTENT_CARD_SIZE("content_card_size"),
    IMAGE_RENDERING_MODE("image_rendering_mode"),
    DISPLAY_LOCATION("display_location"),
    BUTTON_STYLE("button_style"),
    SHOW_CLOSE_BUTTON("show_close_button"),
    ADV_TAG("adv_tag");

    companion object {
        /**
         * Converts a string value into the corresponding [ContentCardExtras] enum value.
         *
         * @param value The string value to be converted.
         * @return The corresponding [ContentCardExtras] enum value, or `null` if no match is found.
         */
        fun from(value: String): ContentCardExtras? {
            // Matching ignores case, so "IMAGE_URL" and "image_url" both give IMAGE_URL. A key
            // that matches no entry gives null rather than throwing.
            return entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
