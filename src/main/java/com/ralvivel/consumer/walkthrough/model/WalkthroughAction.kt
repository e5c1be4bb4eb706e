/*
 * Lists the user inputs a walkthrough screen reports: a page change carrying its position, plus
 * close, back, FAQ and main-button presses.
 */
package com.ralvivel.consumer.walkthrough.model

sealed interface WalkthroughAction {
    data class PageSelected(val position: Int) : WalkthroughAction

    data object ButtonPressed : WalkthroughAction

    data object FaqPressed : WalkthroughAction

    data object ClosePressed : WalkthroughAction

    data object BackPressed : WalkthroughAction
}
