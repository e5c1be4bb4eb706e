package com.ralvivel.shared.core.api.models

/**
 * Represents the origin section from where the flow has started
 *
 * @param value Association key
 */
enum class OriginSection(val value: String) {
    /**
     * The key "profile" also appears in PageName and SectionName.
     */
    PROFILE("profile")
}
