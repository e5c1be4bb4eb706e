/*
 * One-time navigation requests sent through the view model's events channel.
 */
package com.ralvivel.consumer.faq.categories

sealed interface FaqCategoryEvents {

    data object NavigateToGeneralSupport : FaqCategoryEvents

    data object NavigateToChatBot : FaqCategoryEvents


}
