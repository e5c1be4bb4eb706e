/*
 * Removes Braze content cards that carry any "display_location" extra and orders the rest with
 * pinned cards first, each group newest first by creation time. The Parcelable members write and
 * read nothing, so a handler rebuilt from a Parcel is a fresh instance, which holds because the
 * class keeps no state.
 */
package com.ralvivel.consumer.profile.notifications.custom

import android.os.Parcel
import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler

class CustomContentCardsUpdateHandler : IContentCardsUpdateHandler {

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        return filterAndSortWithPinnedFirst(event.allCards)
    }

    /**
     * Example: A (pinned, created 100), B (unpinned, 300), C (pinned, 200) sort to C, A, B; a card
     * whose extras map "display_location" to any value is dropped.
     */
    private fun filterAndSortWithPinnedFirst(cards: List<Card>): List<Card> {
        // Kotlin's sortedWith is stable, so cards equal in both pin state and creation time keep
        // their incoming order.
        return cards.asSequence()
            .filter { card -> card.extras["display_location"] == null }
            .sortedWith(compareByDescending<Card> { it.isPinned }.thenByDescending { it.created })
            .toList()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // N/A
    }

    companion object CREATOR : Parcelable.Creator<CustomContentCardsUpdateHandler> {
        /**
         * The parcel is not read, which matches writeToParcel writing nothing.
         */
        override fun createFromParcel(parcel: Parcel): CustomContentCardsUpdateHandler {
            return CustomContentCardsUpdateHandler()
        }

        override fun newArray(size: Int): Array<CustomContentCardsUpdateHandler?> {
            return arrayOfNulls(size)
        }
    }
}
