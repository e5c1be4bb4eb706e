/*
 * Counts unclicked Braze content cards that ask for a tab badge or a button badge, and passes both
 * counts to a caller on the UI thread. subscribeToEvents replaces any earlier subscriber with a
 * new one kept in mContentCardsUpdatedSubscriber. removeCallbacks unsubscribes that same stored
 * subscriber, so the two calls should be paired. Both do nothing when activity is null.
 */
package com.ralvivel.commons

import android.app.Activity
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber

class BrazeNotificationCardManager(val activity: Activity?) {
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    enum class PairKey(val key: String) {
        INCREASE_TAB_BADGE_COUNT("increase_tab_badge_count"),
        INCREASE_BUTTON_BADGE_COUNT("increase_button_badge_count")
    }

    enum class PairValue(val value: String) {
        TRUE("true")
    }

    fun subscribeToEvents(function: (countBadgeTab: Int, countBadgeButton: Int) -> Unit ) {
        activity?.apply {
            // Removing the previous subscriber first stops repeated calls from stacking listeners
            // that would each run the callback.
            Braze.getInstance(applicationContext).removeSingleSubscription(
                mContentCardsUpdatedSubscriber,
                ContentCardsUpdatedEvent::class.java
            )

            val subscriber = IEventSubscriber<ContentCardsUpdatedEvent> {
                // A card counts only if it is unclicked and its extra equals "true", ignoring
                // case; a missing extra gives null, which never matches.
                val countBadgeTab = it.allCards.count {
                    !it.isClicked && it.extras[PairKey.INCREASE_TAB_BADGE_COUNT.key].equals(PairValue.TRUE.value, true)
                }
                val countBadgeButton = it.allCards.count {
                    !it.isClicked && it.extras[PairKey.INCREASE_BUTTON_BADGE_COUNT.key].equals(PairValue.TRUE.value, true)
                }

                // The counts go to the UI thread because the caller's function may touch views.
                runOnUiThread {
                    function(countBadgeTab, countBadgeButton)
                }
            }
            mContentCardsUpdatedSubscriber = subscriber
            Braze.getInstance(applicationContext).subscribeToContentCardsUpdates(subscriber)
            // Asks for an update from the cached cards, so the callback can run without waiting
            // for a new sync.
            Braze.getInstance(applicationContext).requestContentCardsRefreshFromCache()
        }
    }

    fun removeCallbacks() {
        activity?.apply {
            Braze.getInstance(activity).removeSingleSubscription(mContentCardsUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
        }
    }
}
