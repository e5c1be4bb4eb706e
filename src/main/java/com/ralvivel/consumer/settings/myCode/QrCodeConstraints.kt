/*
 * Constraint block placing an element directly above the QR container, centred horizontally across
 * the parent.
 */
package com.ralvivel.consumer.settings.myCode

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QrCodeConstraints(
    private val qrContainer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the bottom is linked vertically, so the element's own height decides its top.
        scope.bottom.linkTo(qrContainer.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
