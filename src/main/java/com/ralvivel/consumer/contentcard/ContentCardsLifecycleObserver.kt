/*
 * Tracks Braze content cards for one screen location and exposes the card to show as a StateFlow.
 * init records the location, subscribes to card updates, requests a refresh and registers with
 * ContentCardNotifier. Each update event reselects the newest eligible, undismissed card and
 * rewrites uiState. onDestroy drops the subscription and the registration, while logClick and
 * dismiss act on the last selected card.
 */
package com.ralvivel.consumer.contentcard

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.ralvivel.consumer.contentcard.mappers.getContentCardConfig
import com.ralvivel.consumer.contentcard.models.ContentCardConfig
import com.ralvivel.consumer.contentcard.models.ContentCardExtras
import com.ralvivel.consumer.contentcard.models.ContentCardLocation
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ContentCardsLifecycleObserver(
    private val context: Context,
    private val acceptAllCardTypes: Boolean = false
) : DefaultLifecycleObserver {

    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    /**
     * The last card chosen by the subscriber; dismiss clears it until the next update event
     * selects again.
     */
    private var selectedCard: Card? = null
    private var targetLocation: ContentCardLocation? = null

    private val _uiState = MutableStateFlow(ContentCardUiState())
    val uiState: StateFlow<ContentCardUiState> = _uiState
    private val braze by lazy {
        Braze.getInstance(context)
    }

    fun init(location: ContentCardLocation) {
        targetLocation = location

        contentCardsSubscriber = IEventSubscriber { event ->

            val cards = if (acceptAllCardTypes) {
                event.allCards
            } else {
                event.allCards.filterIsInstance<CaptionedImageCard>()
            }

            // Keeps cards whose display-location extra matches targetLocation and passes its field
            // checks, then drops dismissed ids. It takes the most recently created card that
            // remains, or null if none remain.
            selectedCard = cards
                .filter { card ->
                    val locParam =
                        card.extras[ContentCardExtras.DISPLAY_LOCATION.value] as? String ?: ""
                    val loc = ContentCardLocation.from(locParam)

                    showContentCardForLocation(card, loc)
                }
                .filter { card -> card.id !in dismissedCardIds }
                .maxByOrNull { it.created }

            // With no selection, the state resets to an empty id and url, a default config and
            // showContentCard false.
            _uiState.update { old ->
                old.copy(
                    id = selectedCard?.id.orEmpty(),
                    config = selectedCard?.getContentCardConfig() ?: ContentCardConfig(),
                    externalUrl = selectedCard?.url.orEmpty(),
                    showContentCard = selectedCard != null,
                    isClicked = selectedCard?.isClicked == true
                )
            }

            // An impression is logged on every update event that yields a card, not only the
            // first.
            selectedCard?.logImpression()
        }

        braze.subscribeToContentCardsUpdates(contentCardsSubscriber!!)
        braze.requestContentCardsRefresh()

        ContentCardNotifier.register(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        requestRefresh()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        braze.removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)

        ContentCardNotifier.unregister(this)
    }

    private fun showContentCardForLocation(card: Card, location: ContentCardLocation?): Boolean {
        // A null location counts as NEWS_PAGE; for example, it passes when targetLocation is
        // NEWS_PAGE but fails when it is STORE_PAGE.
        val safeLocation = location ?: ContentCardLocation.NEWS_PAGE

        if (targetLocation != null && safeLocation == targetLocation) {
            return when (safeLocation) {
                ContentCardLocation.FIRST_TAB,
                ContentCardLocation.STORE_PAGE,
                ContentCardLocation.GIFT_CARDS_PAGE -> hasRequiredTabFields(card)
                ContentCardLocation.NEWS_PAGE -> true
            }
        }
        return false
    }

    /**
     * Tab-style locations need a non-empty title and description, which only a CaptionedImageCard
     * can supply. They also need non-empty size and color palette extras.
     */
    private fun hasRequiredTabFields(card: Card): Boolean {
        val size = card.extras[ContentCardExtras.CONTENT_CARD_SIZE.value] as? String
        val palette = card.extras[ContentCardExtras.COLOR_PALETTE.value] as? String

        val captioned = card as? CaptionedImageCard
        val title = captioned?.title.orEmpty()
        val description = captioned?.description.orEmpty()

        val hasText = title.isNotEmpty() && description.isNotEmpty()
        val hasStyle = !size.isNullOrEmpty() && !palette.isNullOrEmpty()

        return hasText && hasStyle
    }

    fun requestRefresh() {
        braze.requestContentCardsRefresh()
    }

    fun logClick() {
        selectedCard?.logClick()
    }

    /**
     * Marks the card dismissed in Braze and records its id so later update events skip it. It then
     * clears the selection and refreshes.
     */
    fun dismiss() {
        selectedCard?.let {
            it.isDismissed = true
            // The linked set keeps insertion order, so first() is the oldest id; the 21st
            // dismissal evicts the earliest one.
            if (dismissedCardIds.size >= MAX_DISMISSED_CARDS) {
                dismissedCardIds.remove(dismissedCardIds.first())
            }
            dismissedCardIds.add(it.id)
        }
        selectedCard = null
        requestRefresh()
    }

    companion object {
        private const val MAX_DISMISSED_CARDS = 20
    }

    /**
     * Held per instance, so other observers do not see these dismissals.
     */
    private val dismissedCardIds = linkedSetOf<String>()
}
