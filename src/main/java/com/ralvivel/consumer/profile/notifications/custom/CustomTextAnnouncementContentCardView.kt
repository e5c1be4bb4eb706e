/*
 * Renders a Braze text announcement card as a notification row with an unread dot, pin marker,
 * date, title, description and an optional action button. createViewHolder inflates the row layout
 * and wraps it in the inner ViewHolder, which looks up each child view once. bindViewHolder then
 * fills those views from the card on every bind, showing or hiding each optional part from the
 * card's state. Because rows can be reused for other cards, each optional view is either set
 * visible and filled or set gone in each branch.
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
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.widget.BaseCardView
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.profile.R
import com.ralvivel.consumer.views.button.PrimaryButton

class CustomTextAnnouncementContentCardView(context: Context) : BaseContentCardView<TextAnnouncementCard>(context) {

    /**
     * Inflates without attaching to the parent (attachToRoot false), which the list needs so that
     * it can add the row itself, and applies the base view's background before wrapping the row.
     */
    override fun createViewHolder(viewGroup: ViewGroup): CustomContentCardViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val cardView: View = inflater.inflate(R.layout.item_notification_classic_card, viewGroup, false)
        setViewBackground(cardView)
        return ViewHolder(cardView)
    }

    /**
     * Cards of any other type are ignored entirely and leave the holder untouched.
     */
    public override fun bindViewHolder(viewHolder: ContentCardViewHolder, card: Card) {
        if (card is TextAnnouncementCard) {
            super.bindViewHolder(viewHolder, card)
            // Set on every bind, so a card can never be swiped away from this list, whatever its
            // server setting.
            card.isDismissibleByUser = false

            // Cast that lets the lines below reach the inner holder's fields; it assumes the
            // holder came from createViewHolder above and throws otherwise.
            viewHolder as ViewHolder
            viewHolder.contentCard.background = null
            // The dot marks an unread card: it shows until the card has been clicked.
            viewHolder.isRead?.visibility = if (card.isClicked) View.GONE else View.VISIBLE

            if (card.isPinned) {
                viewHolder.itemView.setBackgroundColor(
                    ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.background_grey)
                )
                viewHolder.ivPin?.setVisible()
            } else viewHolder.ivPin?.setGone()

            // A created value of 0 or less hides the date. Otherwise the seconds are multiplied by
            // 1000 to get milliseconds before formatting, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000.
            if (card.created > 0) {
                viewHolder.tvDate?.setVisible()
                viewHolder.tvDate?.text = (card.created * 1000).formatFriendlyDate(context)
            } else viewHolder.tvDate?.setGone()

            // The button needs both values: a card with a url but a null or empty domain gets no
            // button. The domain is also the button label.
            if (card.url.isNotNullOrEmpty() && card.domain.isNotNullOrEmpty()) {
                viewHolder.mbInvite?.setVisible()
                viewHolder.mbInvite?.text = card.domain ?: ""
                // The click goes through the base view's handleCardClick with the card's URI
                // action, so it takes the same path as a tap on the card itself.
                viewHolder.mbInvite?.setOnClickListener {
                    handleCardClick(applicationContext, card, BaseCardView.getUriActionForCard(card))
                }
            } else viewHolder.mbInvite?.setGone()

            // This layout never shows an image for text announcements.
            viewHolder.ivClassicImage?.setGone()
            // After title and description, the action hint uses the domain, or the url when the
            // domain is null or blank; if the chosen value is null, no hint is set.
            viewHolder.title?.text = card.title
            viewHolder.description?.text = card.description
            (if (card.domain.isNullOrBlank()) card.url else card.domain)?.let { viewHolder.setActionHintText(it) }
            // Screen readers get title and description as one string, separated by " . ".
            viewHolder.itemView.contentDescription = "${card.title} . ${card.description}"
        }
    }

    /**
     * Each lookup is nullable, so a layout without one of these ids gives null and the matching ?.
     * calls in bindViewHolder are skipped.
     */
    private inner class ViewHolder(cardView: View) :
        CustomContentCardViewHolder(cardView, isUnreadIndicatorEnabled) {
        /**
         * The layout's root must be a ConstraintLayout, or creating the holder throws.
         */
        val contentCard: ConstraintLayout = cardView as ConstraintLayout
        val tvDate: TextView? = cardView.findViewById(R.id.tvDate)
        val ivPin: ImageView? = cardView.findViewById(R.id.ivPin)
        val isRead: View? = cardView.findViewById(R.id.vIsRead)
        val ivClassicImage: ImageView? = cardView.findViewById(R.id.ivClassicImage)
        val title: TextView? = cardView.findViewById(R.id.tvTitle)
        val description: TextView? = cardView.findViewById(R.id.tvDescription)
        val mbInvite: PrimaryButton? = cardView.findViewById(R.id.invite_stores_invite_button_title)
    }
}
