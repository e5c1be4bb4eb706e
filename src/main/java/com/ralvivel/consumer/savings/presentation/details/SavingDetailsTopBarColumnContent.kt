/*
 * Shows the title inside the stored column scope only while isScrolling is true. It uses the
 * ColumnScope overload of AnimatedVisibility, so the title animates in and out as the flag
 * changes.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SavingDetailsTopBarColumnContent(
    private val columnScope: ColumnScope,
    private val isScrolling: Boolean,
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        with(columnScope) {
            AnimatedVisibility(
                visible = isScrolling,
                content = {
                    with(
                        SavingDetailsTitleAnimation(title),
                    ) {
                        // This resolves to SavingDetailsTitleAnimation's AnimatedVisibilityScope
                        // extension, with the AnimatedVisibility content scope as the receiver.
                        invoke()
                    }
                },
            )
        }
    }
}
