package com.bribetra.dot.autocapture

import android.content.Context
import android.widget.TextView

class OverlayHolder (
    context: Context,
    overlayView: TextView,
) {
    /**
     * Each holder builds its own presenter on the given view, with touch interception turned on.
     */
    val overlay: InstructionPresenter = InstructionPresenter(context, overlayView, interceptTouchEvents = true,)
}
