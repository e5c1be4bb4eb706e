/*
 * Holds constant tag strings that mark the walkthrough page's title, description, button and FAQ
 * label elements.
 */
package com.ralvivel.consumer.walkthrough.domain

internal object WalkthroughMaestroTags {
    const val WALKTHROUGH_PAGE_TITLE = "walkthrough_page_title"
    const val WALKTHROUGH_PAGE_DESCRIPTION = "walkthrough_page_description"
    const val WALKTHROUGH_PAGE_BUTTON = "walkthrough_page_button"
    const val WALKTHROUGH_PAGE_FAQ_LABEL = "walkthrough_page_faq_label"
}
