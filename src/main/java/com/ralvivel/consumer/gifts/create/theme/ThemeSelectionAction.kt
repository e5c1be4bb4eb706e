package com.ralvivel.consumer.gifts.create.theme

/**
 * What the theme screen sends its view model: a theme card picked by id; an empty id clears the
 * choice (the close badge of the selected card).
 */
sealed interface ThemeSelectionAction {
    data class ThemeCardSelected(val id: String) : ThemeSelectionAction
}
