package com.bribetra.dot.autocapture

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bribetra.dot.facecapture.Analysis
import com.bribetra.dot.facecapture.LabelState
import com.bribetra.dot.ui.R

class PlaceholderTint(context: Context, val primaryView: ImageView, val secondaryView: ImageView) {
    val placeholderColor = ContextCompat.getColor(context, R.color.dot_placeholder)
    val candidateColor =
        ContextCompat.getColor(context, R.color.dot_placeholder_candidate_selection)

    fun applyState(state: Analysis) {
        // With no face result, only a Suffix label changes the tint. Any other label leaves both
        // views as they are.
        if ((state.faceResult == null) && state.strippedLabel == LabelState.Suffix) {
            secondaryView.drawable.setTint(candidateColor)
        } else if ((state.faceResult != null)) {
            primaryView.visibility = View.GONE
            secondaryView.visibility = View.GONE
            // The tint stays on the drawable, so it is reset here to stop the candidate color from
            // showing again.
            secondaryView.drawable.setTint(placeholderColor)
        }
    }
}
