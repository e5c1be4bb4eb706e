/*
 * Renders image-only content cards as banner rows. createViewHolder inflates the banner layout
 * into a private holder that looks up the optional child views, and bindViewHolder fills them from
 * the card: pin state, unread marker, date, click target and image. A view is hidden when its card
 * has no data for it. A child view missing from the layout is skipped through its nullable
 * reference.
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
import com.braze.models.cards.ImageOnlyCard
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.widget.BaseCardView
import com.ralvivel.consumer.extensions.formatFriendlyDate
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.profile.R

open class CustomBannerImageContentCardView(context: Context) : BaseContentCardView<ImageOnlyCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup): CustomContentCardViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.item_notification_banner_card, viewGroup, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(
        viewHolder: ContentCardViewHolder,
        card: Card
    ) {
        // Cards of any other type leave the holder untouched and never reach the base binding.
        if (card !is ImageOnlyCard) return
        super.bindViewHolder(viewHolder, card)

        // Set on every bind, overriding whatever value the card arrived with.
        card.isDismissibleByUser = false

        // This cast holds because createViewHolder always returns this ViewHolder type for this
        // view.
        val holder = viewHolder as ViewHolder
        holder.contentCard.background = null
        holder.imageView?.clipToOutline = true

        if (card.isPinned) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.background_grey)
            )
            holder.ivPin?.setVisible()
        } else {
            holder.ivPin?.setGone()
        }

        // The marker stays visible until the card is logged as clicked; the fragment logs a click
        // on every card after its first update, which hides the marker on later binds.
        holder.isRead?.visibility = if (card.isClicked) View.GONE else View.VISIBLE


        // created is in seconds and is multiplied into milliseconds, e.g. 1_700_000_000 becomes
        // 1_700_000_000_000; a value of zero or less means there is no timestamp, so the date is
        // hidden.
        if (card.created > 0L) {
            holder.tvDate?.let { tvDate ->
                tvDate.setVisible()
                tvDate.text = (card.created * 1000).formatFriendlyDate(context)
            }
        } else {
            holder.tvDate?.setGone()
        }

        // setOnClickListener makes the image clickable, so with no URL the listener is cleared and
        // clickability is turned off; otherwise a recycled view would keep the previous card's
        // action.
        if (card.url.isNotNullOrEmpty()) {
            holder.imageView?.setOnClickListener {
                handleCardClick(
                    applicationContext,
                    card,
                    BaseCardView.getUriActionForCard(card)
                )
            }
        } else {
            holder.imageView?.setOnClickListener(null)
            holder.imageView?.isClickable = false
        }

        // With no image URL the whole image container is hidden, so no empty space is left for it.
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
    }

    private inner class ViewHolder(view: View) :
        CustomContentCardViewHolder(view, isUnreadIndicatorEnabled) {
        val isRead: View? = view.findViewById(R.id.vIsRead)
        val ivPin: ImageView? = view.findViewById(R.id.ivPin)
        val clImage: ConstraintLayout? = view.findViewById(R.id.clImage)
        val imageView: ImageView? = view.findViewById(R.id.ivBannerImage)
        val tvDate: TextView? = view.findViewById(R.id.tvBannerDate)
        /**
         * The layout's root must be a ConstraintLayout, or this cast throws when the holder is
         * built.
         */
        val contentCard: ConstraintLayout = view as ConstraintLayout
    }
}
