/*
 * Shows the content cards list with app styling and handles card events from the Braze SDK.
 * onCreateView lets the base fragment build its view first. It then tints the list and installs
 * the custom update and binding handlers, the custom empty adapter and a click listener that opens
 * web links in a custom tab. onResume subscribes once to card updates and logs a click on every
 * card in the first update, and onPause removes that subscription. The hasLoggedImpressions flag
 * lives on this fragment instance, so a new instance does the work again.
 */
package com.ralvivel.consumer.profile.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.profile.notifications.custom.CustomContentCardsUpdateHandler
import com.ralvivel.consumer.profile.notifications.custom.CustomContentCardsViewBindingHandler
import java.util.Locale

class NotificationsFragment : ContentCardsFragment() {

    /**
     * Set only inside the update subscriber, after the clicks are logged; while it is false, each
     * onResume builds and registers a fresh subscriber.
     */
    private var hasLoggedImpressions = false
    /**
     * Kept in a field so both the subscriber itself and onPause can unsubscribe the same object.
     */
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base fragment creates the view first, and the list tint is read from
        // contentCardsRecyclerView afterwards; when that list is null the tint is skipped.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val backgroundColor = ContextCompat.getColor(
            requireContext(),
            com.ralvivel.consumer.resources.R.color.bg_app_default
        )
        contentCardsRecyclerView?.setBackgroundColor(backgroundColor)

        customContentCardUpdateHandler = CustomContentCardsUpdateHandler()
        // The listener is set on the shared manager instance rather than on this fragment, so it
        // handles card clicks that go through that manager.
        BrazeContentCardsManager.instance
            .contentCardsActionListener = object : IContentCardsActionListener {
                override fun onContentCardClicked(
                    context: Context,
                    card: Card,
                    cardAction: IAction?
                ): Boolean {
                    // Web links are opened in a custom tab instead of the default handling
                    if (cardAction is UriAction &&
                        cardAction.uri.scheme?.lowercase(Locale.ROOT)?.startsWith("http") == true
                    ) {
                        // Lower-casing lets both "HTTPS" and "http" reach this branch; a URI
                        // without a scheme gives null, which is not true, and goes to the default
                        // handling. Returning true reports the click as handled.
                        openUrlInCustomTab(context, cardAction.uri.toString())
                        return true
                    }
                    return super.onContentCardClicked(context, card, cardAction)
                }

                // Dismissal needs no handling here because both custom card views set
                // isDismissibleByUser to false on every bind.
                override fun onContentCardDismissed(context: Context, card: Card) {
                    return
                }
            }

        customContentCardsViewBindingHandler = CustomContentCardsViewBindingHandler()
        defaultEmptyContentCardsAdapter = CustomEmptyContentCardsAdapter()
        return view
    }

    override fun onResume() {
        super.onResume()

        if (!hasLoggedImpressions) {
            context?.let { context ->
                // Marks every card as clicked once, then stops listening
                contentCardsSubscriber =
                    IEventSubscriber<ContentCardsUpdatedEvent> { contentCardsUpdatedEvent ->
                        contentCardsUpdatedEvent.allCards.forEach { card -> card.logClick() }
                        // The lambda reads contentCardsSubscriber, which is assigned before the
                        // subscription is made, so on the first event it removes itself after
                        // setting the flag.
                        hasLoggedImpressions = true
                        contentCardsSubscriber?.let { subscriber ->
                            Braze.getInstance(context).removeSingleSubscription(
                                subscriber,
                                ContentCardsUpdatedEvent::class.java
                            )
                        }
                    }
                // Subscribing before the cache refresh request lets this subscriber receive the
                // update event that the request produces.
                contentCardsSubscriber?.let { subscriber ->
                    Braze.getInstance(context).subscribeToContentCardsUpdates(subscriber)
                }
                Braze.getInstance(context).requestContentCardsRefreshFromCache()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // If no update has arrived before the pause, the flag stays false, and the next onResume
        // registers a new subscriber in place of the one removed here.
        context?.let { context ->
            contentCardsSubscriber?.let { subscriber ->
                Braze.getInstance(context).removeSingleSubscription(
                    subscriber,
                    ContentCardsUpdatedEvent::class.java
                )
            }

        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Drop all item decorations of the cards list
        while ((contentCardsRecyclerView?.itemDecorationCount ?: 0) > 0) {
            // Removing index 0 until the count reaches 0 clears any number of decorations; with a
            // null list the count reads as 0 and the loop does nothing.
            contentCardsRecyclerView?.removeItemDecorationAt(0)
        }
    }
}
