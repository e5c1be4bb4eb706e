/*
 * Holds one composable lambda that shows FundInfo with the text "test", an empty callback and
 * 16.dp padding.
 */
package com.ralvivel.consumer.invest.presentation.fund_details.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
object ComposableSingletons {
    internal val `lambda$-994016071`: @Composable () -> Unit = {
        FundInfo("test", {}, modifier = Modifier.padding(16.dp))
    }
}
