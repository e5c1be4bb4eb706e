/*
 * Maps each kind of interface object to the lowercase snake_case string held in value.
 */
package com.ralvivel.shared.core.api.models

enum class ObjectType(val value: String) {
    BUTTON("button"),
    LIST("list"),
    NOTIFICATION("notification"),
    LINK("link"),
    PAGE("page"),
    PHONE_NUMBER("phone_number"),
    SEARCH_BAR("search_bar"),
    QR_CODE("qr_code"),
    UI_ELEMENT("ui_element")
}
