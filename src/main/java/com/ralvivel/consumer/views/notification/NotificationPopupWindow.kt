package com.ralvivel.consumer.views.notification

import android.content.Context
import android.transition.Fade
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.ralvivel.consumer.extensions.mediumAnimTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationPopupWindow(
    context: Context,
    val title: String,
    val description: String
) : PopupWindow(MATCH_PARENT, WRAP_CONTENT) {

    /**
     * A single Fade instance is shared by the enter and exit transitions.
     */
    private val fadeTransition = Fade().apply {
        duration = context.mediumAnimTime
    }

    init {
        NotificationPopupView(context).apply {
            this.title = this@NotificationPopupWindow.title
            this.description = this@NotificationPopupWindow.description
            // Inside apply, this resolves to PopupWindow.contentView, because the view itself has
            // no such property.
            contentView = this
            // Set the enter and exit transitions to a Fade transition
            enterTransition = fadeTransition
            exitTransition = fadeTransition
        }
    }

    fun show(parentView: View, coroutineScope: CoroutineScope, dismissDelay: Long = DEFAULT_DISMISS_DELAY) {
        // showAtLocation needs the main thread, so the scope must dispatch on main. If the scope
        // is cancelled during delay, the popup is dismissed at once.
        coroutineScope.launch {
            showAtLocation(parentView, Gravity.TOP, 0, 0)
            try {
                delay(dismissDelay)
            } finally {
                dismiss()
            }
        }
    }

    companion object {
        // The default delay in milliseconds before the popup is dismissed
        const val DEFAULT_DISMISS_DELAY = 2000L
    }
}
