/*
 * Commands out of the walkthrough: close with an Int result, step a page either way, or open an
 * FAQ article.
 */
package com.ralvivel.consumer.walkthrough.model

sealed interface WalkthroughEvent {
    data class Close(val result: Int) : WalkthroughEvent

    data object NextPage : WalkthroughEvent

    data object PreviousPage : WalkthroughEvent

    data class OpenFaq(val articleId: Long) : WalkthroughEvent
}
