package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.ui.PlaceholderView

class PlaceholderHolder2(
    val placeholder: PlaceholderView,
) {

    /**
     * Stays null until a value has been recorded.
     */
    var lastValue: Double? = null
}
