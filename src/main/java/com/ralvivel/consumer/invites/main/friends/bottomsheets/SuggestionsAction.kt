/*
 * Closed set of two suggestion actions: Init and Shuffle.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

sealed class SuggestionsAction {
    object Init : SuggestionsAction()
    object Shuffle : SuggestionsAction()
}
