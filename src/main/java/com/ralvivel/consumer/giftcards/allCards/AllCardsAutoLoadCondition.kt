/*
 * Decides whether the all-cards list may auto-load: only while not paginating.
 */
package com.ralvivel.consumer.giftcards.allCards

internal class AllCardsAutoLoadCondition {

    suspend operator fun invoke(state: AllCardsState): Boolean {
        return !state.isPaginating
    }
}
