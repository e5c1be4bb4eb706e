/*
 * Draws a Braze ShortNewsCard as a notification list item. createViewHolder inflates the item
 * layout and wraps it in an inner holder that finds its child views once. bindViewHolder then
 * fills those views from the card: it shows an unread dot until the card is clicked, a pin icon
 * and grey background when pinned, a friendly date from the creation time, an action button only
 * when both url and domain are set, and an image only when an image URL exists. Child views
 * missing from the layout are null, and the safe calls skip their steps.
 */
package com.ralvivel.consumer.profile.notifications.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.widget.BaseCardView
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.profile.R
import com.ralvivel.consumer.views.button.PrimaryButton

open class CustomShortNewsContentCardView(context: Context) :
    BaseContentCardView<ShortNewsCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup): CustomContentCardViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemView = inflater.inflate(
            R.layout.item_notification_classic_card,
            viewGroup,
            false
        )
        setViewBackground(itemView)
        return ViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: ContentCardViewHolder, card: Card) {
        // Cards of any other type return here, before the base binding, leaving the holder as it
        // was.
        if (card !is ShortNewsCard) {
            return
        }
        // The base binding runs first, so the custom settings below are the last ones applied to
        // these views.
        super.bindViewHolder(viewHolder, card)

        // This sets the flag on the card model itself, not on the view.
        card.isDismissibleByUser = false
        (viewHolder as ViewHolder)
        // set content card background to null
        viewHolder.contentCard.background = null

        // clip the image to its outline
        viewHolder.imageView?.clipToOutline = true

        // Example: isClicked false shows the unread dot, and true hides it.
        viewHolder.isRead?.visibility =
            if (card.isClicked) View.GONE else View.VISIBLE

        viewHolder.title?.text = card.title

        viewHolder.description?.text = card.description

        // A non-blank domain wins for the hint; a null or blank domain falls back to url. When
        // both are null, no hint is set.
        val url = if (card.domain.isNullOrBlank()) card.url else card.domain
        url?.let {
            viewHolder.setActionHintText(url)
        }

        if (card.isPinned) {
            viewHolder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.background_grey)
            )

            viewHolder.ivPin?.setVisible()
        } else {
            viewHolder.ivPin?.setGone()
        }

        // A creation time of zero or less is treated as missing, and the date view is hidden.
        if (card.created > 0) {
            viewHolder.tvDate?.setVisible()
            // Creation time is in seconds and is scaled to milliseconds, e.g. 60 becomes 60000.
            // The 1000L keeps the product a Long.
            viewHolder.tvDate?.text = (card.created * 1000L).formatFriendlyDate(context)
        } else {
            viewHolder.tvDate?.setGone()
        }

        // The button's label is the domain. A tap resolves the card's URI action and passes it to
        // handleCardClick with the application context.
        if (card.url.isNotNullOrEmpty() && card.domain.isNotNullOrEmpty()) {
            viewHolder.mbInvite?.setVisible()
            // The check above already guarantees a non-empty domain, so the fallback only
            // satisfies the nullable type.
            viewHolder.mbInvite?.text = card.domain ?: ""
            viewHolder.mbInvite?.setOnClickListener {
                val uri = BaseCardView.getUriActionForCard(card)
                handleCardClick(applicationContext, card, uri)
            }
        } else {
            viewHolder.mbInvite?.setGone()
        }

        if (card.imageUrl.isNotNullOrEmpty()) {
            viewHolder.clImage?.setVisible()
            // The image is loaded at ASPECT_RATIO, and the card is passed along with it.
            setOptionalCardImage(viewHolder.imageView, ASPECT_RATIO, card.imageUrl, card)
        } else {
            viewHolder.clImage?.setGone()
        }

        // The spoken description joins title and description with " . ", e.g. "Sale . Ends soon".
        viewHolder.itemView.contentDescription = "${card.title} . ${card.description}"
    }

    /**
     * Declared inner so it can pass the outer view's isUnreadIndicatorEnabled to the base holder.
     * All view lookups happen once, when the holder is created.
     */
    private inner class ViewHolder(view: View) :
        CustomContentCardViewHolder(view, isUnreadIndicatorEnabled) {
        /**
         * The layout's root view must be a ConstraintLayout, or this cast throws when the holder
         * is created.
         */
        val contentCard: ConstraintLayout = view as ConstraintLayout
        val isRead: View? = view.findViewById(R.id.vIsRead)
        val ivPin: ImageView? = view.findViewById(R.id.ivPin)
        val tvDate: TextView? = view.findViewById(R.id.tvDate)
        val title: TextView? = view.findViewById(R.id.tvTitle)
        val description: TextView? = view.findViewById(R.id.tvDescription)
        val clImage: ConstraintLayout? = view.findViewById(R.id.clImage)
        val imageView: ImageView? = view.findViewById(R.id.ivClassicImage)
        val mbInvite: PrimaryButton? = view.findViewById(R.id.invite_stores_invite_button_title)
    }

    companion object {

        /**
         * A ratio of 1.0 means the image's width equals its height.
         */
        private const val ASPECT_RATIO = 1.0f
    }
}
