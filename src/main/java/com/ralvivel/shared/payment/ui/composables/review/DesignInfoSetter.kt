/*
 * Semantics lambda that, when run on a semantics receiver, sets the receiver's design info
 * provider to the given measurer.
 */
package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSetter(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
