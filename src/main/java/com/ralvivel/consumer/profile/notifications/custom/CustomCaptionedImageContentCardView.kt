/*
 * Renders captioned image cards as rows with a title, description, pin and unread state, date, an
 * action button and an optional image. createViewHolder inflates the captioned layout, applies the
 * base view background and wraps the view in a private holder of nullable child lookups.
 * bindViewHolder then fills that holder from the card. The card's domain drives both the button
 * label and the accessibility hint. The row's content description joins the title and description.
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
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.widget.BaseCardView
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.profile.R
import com.ralvivel.consumer.views.button.PrimaryButton

open class CustomCaptionedImageContentCardView(context: Context) : BaseContentCardView<CaptionedImageCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup): CustomContentCardViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.item_notification_captioned_card, viewGroup, false)
        // The background set here is cleared again on each bind, because contentCard is this same
        // root view and is given a null background.
        setViewBackground(view)
        return ViewHolder(view)
    }

    override fun bindViewHolder(
        viewHolder: ContentCardViewHolder,
        card: Card
    ) {
        // Cards of any other type leave the holder untouched, so the cast below only sees holders
        // bound to captioned cards.
        if (card !is CaptionedImageCard) return

        super.bindViewHolder(viewHolder, card)
        val holder = viewHolder as ViewHolder
        holder.contentCard.background = null
        holder.imageView?.clipToOutline = true
        // Set on every bind, overriding whatever value the card arrived with.
        card.isDismissibleByUser = false

        holder.title?.text = card.title
        holder.description?.text = card.description

        // The unread marker shows until the card is logged as clicked, which the fragment does for
        // every card after its first update.
        holder.isRead?.visibility = if (card.isClicked) View.GONE else View.VISIBLE

        if (card.isPinned) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.background_grey)
            )
            holder.ivPin?.setVisible()
        } else {
            holder.ivPin?.setGone()
        }

        // The button needs both a URL to open and a domain to show as its label; if either one is
        // null or empty, the button is hidden.
        if (card.url.isNotNullOrEmpty() && card.domain.isNotNullOrEmpty()) {
            holder.mbInvite?.let { button ->
                button.setVisible()
                // The domain was already checked as non-empty, so the empty-string fallback only
                // satisfies the nullable type.
                button.text = card.domain ?: ""
                button.setOnClickListener {
                    handleCardClick(
                        applicationContext,
                        card,
                        BaseCardView.getUriActionForCard(card)
                    )
                }
            }
        } else {
            holder.mbInvite?.setGone()
        }

        // Seconds become milliseconds, e.g. 1_700_000_000 becomes 1_700_000_000_000; zero or less
        // hides the date.
        if (card.created > 0L) {
            holder.tvDate?.let { tvDate ->
                tvDate.setVisible()
                tvDate.text = (card.created * 1000).formatFriendlyDate(context)
            }
        } else {
            holder.tvDate?.setGone()
        }

        // The hint prefers a domain that is not blank and otherwise falls back to the URL, e.g. a
        // blank domain with a URL gives the URL; when that URL is null, no hint is set.
        val contentDescriptionHint = when {
            !card.domain.isNullOrBlank() -> card.domain
            else -> card.url
        }
        if (contentDescriptionHint != null) {
            holder.setActionHintText(contentDescriptionHint)
        }

        if (card.imageUrl.isNotNullOrEmpty()) {
            holder.clImage?.setVisible()
            setOptionalCardImage(
                holder.imageView,
                card.aspectRatio,
                card.imageUrl,
                card
            )
        } else {
            holder.clImage?.setGone()
        }
        // The row is announced as the title, then the description, separated by a period, e.g.
        // "Sale .  Ends soon".
        viewHolder.itemView.contentDescription = "${card.title} .  ${card.description}"
    }

    private inner class ViewHolder(view: View) :
        CustomContentCardViewHolder(view, isUnreadIndicatorEnabled) {
        /**
         * The layout's root must be a ConstraintLayout, or this cast throws when the holder is
         * built.
         */
        val contentCard: ConstraintLayout = view as ConstraintLayout
        val tvDate: TextView? = view.findViewById(R.id.tvDate)
        val ivPin: ImageView? = view.findViewById(R.id.ivPin)
        val isRead: View? = view.findViewById(R.id.vIsRead)
        val title: TextView? = view.findViewById(R.id.tvTitle)
        val description: TextView? = view.findViewById(R.id.tvDescription)

        val clImage: ConstraintLayout? = view.findViewById(R.id.clImage)
        val imageView: ImageView? = view.findViewById(R.id.ivImage)

        /**
         * When the layout has no view with this id, the action button step in bindViewHolder does
         * nothing.
         */
        val mbInvite: PrimaryButton? = view.findViewById(R.id.invite_stores_invite_button_title)
    }
}
