/*
 * Navigation requests that the activity's onEvent turns into screen launches.
 */
package com.ralvivel.consumer.faq.articles

sealed interface FaqArticlesEvents {
    data object NavigateToChatBot : FaqArticlesEvents
    data object NavigateToGeneralSupport : FaqArticlesEvents
}
