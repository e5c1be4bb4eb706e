/*
 * Describes a tab icon as either a local drawable with optional text (empty by default) or a
 * remote URL with a drawable placeholder.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

sealed interface IconSource {

    data class Local(val id: Int, val text: String = "") : IconSource

    data class Remote(val url: String, val placeholder: Int) : IconSource
}
