/*
 * Theme picker UI state, which starts with no items, no selection and the button disabled.
 */
package com.ralvivel.consumer.gifts.create.theme

data class ThemeSelectionState(
    val items: List<ThemeItem> = emptyList(),
    val selectedTheme: String = "",
    val isButtonEnabled: Boolean = false,
)
