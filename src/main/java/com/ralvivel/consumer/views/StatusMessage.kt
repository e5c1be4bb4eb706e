/*
 * A text view that appears while a shared network-issue flag is set, showing the current issue
 * message, and hides when the flag clears or the view is tapped. The flag is collected only while
 * the view is attached to a window. Visibility changes are forwarded to an optional listener as a
 * boolean.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralvivel.consumer.legacy.hasNetworkIssue
import com.ralvivel.consumer.legacy.hideNetworkIssue
import com.ralvivel.consumer.legacy.showNetworkIssue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatusMessage @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null

    private var collectJob: Job? = null


    init {
        // Starts hidden until an emission arrives after attaching.
        visibility = GONE

        setOnClickListener {
            hideNetworkIssue()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling any earlier job first keeps a single collector if the view is attached again.
        collectJob?.cancel()
        // The immediate main dispatcher lets emissions that already arrive on the main thread
        // update the view without being re-posted.
        collectJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            showNetworkIssue.collect { show ->
                if (show) {
                    text = hasNetworkIssue.value.msg
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    fun getBackgroundColor(): Int {
        // Returns 0 when the background is not a plain color drawable.
        return (background as? ColorDrawable)?.color ?: 0
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Android also calls this when an ancestor changes visibility, with changedView being that
        // ancestor. The listener gets only whether the reported value is VISIBLE.
        onVisibilityChangedListener?.onVisibilityChanged(visibility == VISIBLE)
    }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) {
        this.onVisibilityChangedListener = listener
    }

    interface OnVisibilityChangedListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }
}
