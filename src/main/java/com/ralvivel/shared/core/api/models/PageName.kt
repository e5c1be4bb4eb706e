package com.ralvivel.shared.core.api.models

/**
 * Represents the page name attribute
 *
 * @param value Association key
 */
enum class PageName(val value: String) {
    SETTINGS("settings"),
    PROFILE("profile"),
    /**
     * The key "invite" also appears as SectionName.INVITE.
     */
    INVITE("invite")
}
