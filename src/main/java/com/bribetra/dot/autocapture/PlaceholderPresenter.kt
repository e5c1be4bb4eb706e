/*
 * Holds a placeholder view and a visibility flag, with no behaviour.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.commons.ui.newarchitecture.PlaceholderView

internal class PlaceholderPresenter(val placeholderView: PlaceholderView,
                                    val visible: Boolean) {


}
