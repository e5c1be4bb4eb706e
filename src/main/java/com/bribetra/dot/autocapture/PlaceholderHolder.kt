package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.ui.PlaceholderView

/**
 * Holds one PlaceholderView in a read-only property.
 */
class PlaceholderHolder(val placeholder: PlaceholderView)
