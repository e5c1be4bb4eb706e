/*
 * Supplies the content of a pull-to-refresh box: given the box scope, it draws
 * PullToRefreshIndicator with the refreshing flag from the captured FundsState and the captured
 * PullToRefreshState. Both values are fixed when the object is built, so a new refreshing flag
 * needs a new instance. Only the box scope is checked for change on each call.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState

@OptIn(ExperimentalMaterial3Api::class, ComposeCompilerApi::class)
internal class FundsHomeContentPullToRefresh(
    private val uiState: FundsState,
    private val pullToRefreshState: PullToRefreshState,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        pullToRefreshBox: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        sourceInformation(composer, "C181@7501L145:FundsHomeScreen.kt#y87575")
        // When the caller left the scope's bits unset, composer.changed fills them in: 4 if the
        // scope differs from last time, 2 if it is the same.
        if (changed and 0x6 == 0) {
            changed = changed or
                (if (composer.changed(pullToRefreshBox)) 4 else 2)
        }
        // Skipping needs bit 0x10 from the caller as well as the same-scope bit. With changed = 0
        // and an unchanged scope, changed becomes 2, and 2 and 0x13 is not 0x12, so the indicator
        // is drawn.
        if (changed and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1397727007,
                    changed,
                    -1,
                    "com.ralvivel.consumer.invest.presentation.funds_plans_home.FundsHomeContent.<anonymous>.<anonymous> (FundsHomeScreen.kt:181)"
                )
            }
            // changed and 0xe passes on only the scope's bits, as the flags for the indicator's
            // first argument.
            PullToRefreshIndicator(
                pullToRefreshBox,
                uiState.isRefreshing,
                pullToRefreshState,
                composer,
                changed and 0xe
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
