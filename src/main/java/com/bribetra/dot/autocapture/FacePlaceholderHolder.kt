/*
 * Pairs a placeholder view with a mutable last value, null until set.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.ui.PlaceholderView

class FacePlaceholderHolder(
    val placeholder: PlaceholderView,
) {

    var lastValue: Double? = null
}
