/*
 * Lists the event kinds, each paired with a lowercase string value.
 */
package com.ralvivel.shared.core.api.models

enum class EventType(
    val value: String,
) {
    CLICK("click"),

    VIEW("view"),

    ADD("add"),

    TAP("tap"),
}
