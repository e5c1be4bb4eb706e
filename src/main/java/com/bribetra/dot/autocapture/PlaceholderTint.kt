/*
 * Tints and hides a pair of image views based on a ResultState. Both colors are resolved once from
 * the context at construction.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bribetra.dot.facecapture.ResultState
import com.bribetra.dot.ui.R

class PlaceholderTint(context: Context, val primaryView: ImageView, val secondaryView: ImageView) {
    val placeholderColor = ContextCompat.getColor(context, R.color.dot_placeholder)
    val candidateColor =
        ContextCompat.getColor(context, R.color.dot_placeholder_candidate_selection)
    /**
     * zoomEye and zoomEyePlaceholder are only aliases for primaryView and secondaryView.
     */
    val zoomEye: ImageView
        get() = primaryView
    val zoomEyePlaceholder: ImageView
        get() = secondaryView

    fun applyState(state: ResultState<*, *>) {
        // With no result, only candidate selection changes the tint. Any other label leaves both
        // views as they are.
        if ((state.result == null) && state.isCandidateSelection) {
            secondaryView.drawable.setTint(candidateColor)
        } else if ((state.result != null)) {
            // Any non-null result hides both views. Nothing in this class makes them visible
            // again.
            primaryView.visibility = View.GONE
            secondaryView.visibility = View.GONE
            // Restores the normal placeholder tint after a candidate-selection tint.
            secondaryView.drawable.setTint(placeholderColor)
        }
    }
}
