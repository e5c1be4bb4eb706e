/*
 * Semantics block that registers the given measurer as the design info provider of the node it is
 * applied to.
 */
package com.ralvivel.consumer.budget.presentation.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoSetter(
    private val measurer: Measurer2
) : ((SemanticsPropertyReceiver) -> Unit) {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticsPropertyReceiver) {
            // expose the measurer as design info provider
            setDesignInfoProvider(measurer)
        }
    }
}
