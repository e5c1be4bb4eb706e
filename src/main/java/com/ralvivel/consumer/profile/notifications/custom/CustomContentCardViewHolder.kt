/*
 * Base holder shared by both custom card views: every instance turns the base unread bar off when
 * it is built, and the subclasses then set their own vIsRead view for each card.
 */
package com.ralvivel.consumer.profile.notifications.custom

import android.view.View
import android.widget.ImageView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.ralvivel.consumer.profile.R

open class CustomContentCardViewHolder(view: View, unreadIndicatorEnabled: Boolean) :
    ContentCardViewHolder(view, unreadIndicatorEnabled) {

    private val unreadBar: View? = view.findViewById(R.id.vIsRead)
    private val pinnedIcon: ImageView? = view.findViewById(R.id.ivPin)

    init {
        setUnreadBarVisible(false)
    }
}
