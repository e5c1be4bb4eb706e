package com.bribetra.dot.autocapture

import android.content.Context
import android.widget.TextView

internal class OverlayHolder (
    context: Context,
    overlayView: TextView,
) {
    /**
     * Each holder builds its own presenter on the given view, with its instructions enabled.
     */
    val overlay: InstructionPresenter = InstructionPresenter(context, overlayView, enabled = true,)
}
