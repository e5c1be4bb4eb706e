/*
 * Actions the discover welfare screen can send: linking a code or tapping either of its
 * suggestions.
 */
package com.ralvivel.consumer.main.presentation.welfare.models

internal sealed interface DiscoverWelfareAction {

    data object LinkCodeClicked : DiscoverWelfareAction

    data object MealVouchersSuggestClicked : DiscoverWelfareAction

    data object FringeSuggestClicked : DiscoverWelfareAction
}
