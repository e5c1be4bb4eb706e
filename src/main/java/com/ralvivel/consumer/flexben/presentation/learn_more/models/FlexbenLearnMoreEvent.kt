/*
 * One-time events sent to the screen; NavigateToFaq carries the article id to open.
 */
package com.ralvivel.consumer.flexben.presentation.learn_more.models

sealed interface FlexbenLearnMoreEvent {
    data class NavigateToFaq(val articleId: Long) : FlexbenLearnMoreEvent
}
