/*
 * Gives Braze's content-card list one custom renderer per CardType. getItemViewType turns a card's
 * type into its integer value, and onCreateViewHolder turns that integer back into a CardType.
 * Both creating and binding holders go through getContentCardsViewFromCache, which builds each
 * type's renderer on first request and reuses it for every later holder of that type. The cache
 * belongs to the instance and is not parcelled, so an instance made by CREATOR starts empty.
 */
package com.ralvivel.consumer.profile.notifications.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.DefaultContentCardView
import java.util.EnumMap

class CustomContentCardsViewBindingHandler : IContentCardsViewBindingHandler {

    /**
     * EnumMap holds at most one renderer per CardType. A renderer keeps whatever context was
     * passed when its type was first requested, and later contexts are ignored for that type.
     */
    private val mContentCardViewCache: MutableMap<CardType, BaseContentCardView<*>> =
        EnumMap(CardType::class.java)

    override fun onCreateViewHolder(
        context: Context,
        cards: List<Card>,
        viewGroup: ViewGroup,
        viewType: Int
    ): ContentCardViewHolder {
        // We utilize the viewType as an index to cache views in `mContentCardViewCache`
        return getContentCardsViewFromCache(context, CardType.fromValue(viewType))
            .createViewHolder(viewGroup)
    }

    override fun onBindViewHolder(
        context: Context,
        cards: List<Card>,
        viewHolder: ContentCardViewHolder,
        adapterPosition: Int
    ) {
        // Out-of-range positions are ignored
        if (adapterPosition >= 0 && adapterPosition < cards.size) {
            // Binding looks up the renderer by the card's own type, which is the same renderer
            // that created this holder, because getItemViewType reported that type for this
            // position.
            val card = cards[adapterPosition]
            getContentCardsViewFromCache(context, card.cardType)
                .bindViewHolder(viewHolder, card)
        }
    }

    override fun getItemViewType(
        context: Context,
        cards: List<Card>,
        adapterPosition: Int
    ): Int {
        // Out-of-range positions get a placeholder view type
        return if (adapterPosition >= 0 && adapterPosition < cards.size) {
            // Example: with 3 cards, positions 0 to 2 return their type values, while 3 or -1
            // return -1.
            cards[adapterPosition].cardType.value
        } else {
            -1
        }
    }

    /**
     * Precondition: context must be non-null the first time a type is requested, because it is
     * force-unwrapped for the constructor. Once a type is cached, a null context is never touched.
     */
    fun getContentCardsViewFromCache(context: Context?, cardType: CardType): BaseContentCardView<*> {
        if (!mContentCardViewCache.containsKey(cardType)) {
            // Any type not listed here falls back to Braze's DefaultContentCardView.
            val view = when (cardType) {
                CardType.IMAGE -> CustomBannerImageContentCardView(context!!)
                CardType.CAPTIONED_IMAGE -> CustomCaptionedImageContentCardView(context!!)
                CardType.SHORT_NEWS -> CustomShortNewsContentCardView(context!!)
                CardType.TEXT_ANNOUNCEMENT -> CustomTextAnnouncementContentCardView(context!!)
                else -> DefaultContentCardView(context!!)
            }
            mContentCardViewCache[cardType] = view
        }
        // The entry is always present here, because a missing one was inserted just above.
        return mContentCardViewCache[cardType]!!
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // N/A
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomContentCardsViewBindingHandler> =
            object : Parcelable.Creator<CustomContentCardsViewBindingHandler> {
                override fun createFromParcel(parcel: Parcel): CustomContentCardsViewBindingHandler = CustomContentCardsViewBindingHandler()

                override fun newArray(size: Int): Array<CustomContentCardsViewBindingHandler?> =
                    arrayOfNulls(size)
            }
    }
}
