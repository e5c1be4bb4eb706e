package com.ralvivel.shared.core.api.models

/**
 * Represents the section name attribute of the page
 *
 * @param value Association key
 */
enum class SectionName(val value: String) {
    STORES("stores"),
    /**
     * The key is the singular "contact".
     */
    CONTACT("contact"),
    SERVICES("services"),
    INVITE("invite"),
    PROFILE("profile")
}
