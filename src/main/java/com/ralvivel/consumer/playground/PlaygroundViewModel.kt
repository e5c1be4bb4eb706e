/*
 * Holds the playground's toolbar title and a fixed map from page type to page, where each page has
 * a title and a destination id. setToolbarTitle looks the type up and publishes that page's title
 * through toolbarTitle. PlaygroundActivity collects that flow into its toolbar.
 */
package com.ralvivel.consumer.playground

import androidx.lifecycle.ViewModel

import com.ralvivel.consumer.playground.model.PlaygroundPage
import com.ralvivel.consumer.playground.model.PlaygroundPageType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlaygroundViewModel : ViewModel() {
    /**
     * The title starts empty, so the toolbar shows no title until setToolbarTitle is first called.
     */
    private val _toolbarTitle = MutableStateFlow("")
    val toolbarTitle: StateFlow<String> = _toolbarTitle.asStateFlow()

    /**
     * A map of playground pages, where the key is the page type and the value is the corresponding page.
     */
    val pages = mapOf(
        PlaygroundPageType.TEXT to PlaygroundPage("Text", R.id.textFragment),
        PlaygroundPageType.AVATARS to PlaygroundPage("Avatars", R.id.avatarsFragment),
        PlaygroundPageType.BARS to PlaygroundPage("Bars", R.id.barsFragment),
        PlaygroundPageType.BUTTONS to PlaygroundPage("Buttons", R.id.buttonsFragment),
        PlaygroundPageType.CHECKBOXES to PlaygroundPage("Checkboxes", R.id.checkboxesFragment),
        PlaygroundPageType.DIVIDERS to PlaygroundPage("Dividers", R.id.dividersFragment),
        PlaygroundPageType.ICON_BUTTONS to PlaygroundPage("Icon Buttons", R.id.iconButtonsFragment),
        PlaygroundPageType.RADIO_BUTTONS to PlaygroundPage("Radio Buttons", R.id.radioButtonsFragment),
        PlaygroundPageType.TOGGLES to PlaygroundPage("Toggles", R.id.togglesFragment),
        PlaygroundPageType.STEPS to PlaygroundPage("Steps", R.id.stepsFragment),
        PlaygroundPageType.MEATBALLS to PlaygroundPage("Meatballs", R.id.meatballsFragment),
        PlaygroundPageType.TAGS to PlaygroundPage("Tags", R.id.tagsFragment),
        PlaygroundPageType.PROMO_BANNERS to PlaygroundPage("Promo Banners", R.id.promoBannersFragment),
        PlaygroundPageType.SNACKBARS to PlaygroundPage("Snackbars", R.id.snackbarsFragment),
        PlaygroundPageType.TEXT_FIELDS to PlaygroundPage("Text Fields", R.id.textFieldsFragment),
        PlaygroundPageType.TOOLTIP to PlaygroundPage("Tooltips", R.id.tooltipFragment)
    )

    /**
     * Each call replaces the previous title. For example, TEXT_FIELDS publishes "Text Fields". A
     * type that has no entry in pages falls back to "Playground" instead of showing a null title.
     */
    fun setToolbarTitle(type: PlaygroundPageType) {
        _toolbarTitle.value = pages[type]?.title ?: "Playground"
    }
}
