package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Publishes the measurer as the layout's design-info provider through semantics.
 */
class DesignInfoSetter(private val measurer: Measurer2): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
