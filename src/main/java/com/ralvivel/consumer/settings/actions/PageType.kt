/*
 * Enumerates five page kinds; each constant carries no data beyond its name and ordinal.
 */
package com.ralvivel.consumer.settings.actions

enum class PageType {
    SETTINGS,
    PAYMENT,
    APP,
    SECURITY,
    PERSONAL_INFORMATION
}
