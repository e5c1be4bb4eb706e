/*
 * Seven argument-free signals of the type WalkthroughEventBus carries: action, FAQ, close, back
 * and next presses, plus left and right swipes.
 */
package com.ralvivel.consumer.walkthrough.model

sealed interface WalkthroughGlobalEvent {
    data object OnActionButtonPressed : WalkthroughGlobalEvent

    data object OnFaqPressed : WalkthroughGlobalEvent

    data object OnClosePressed : WalkthroughGlobalEvent

    data object OnBackPressed : WalkthroughGlobalEvent

    data object OnNextPressed : WalkthroughGlobalEvent

    data object OnSwipeLeft : WalkthroughGlobalEvent

    data object OnSwipeRight : WalkthroughGlobalEvent
}
