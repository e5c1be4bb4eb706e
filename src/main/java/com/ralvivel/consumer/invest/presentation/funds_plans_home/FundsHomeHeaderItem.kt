/*
 * Renders the funds header row of a lazy list from the captured FundsState, and turns two header
 * taps into FundsAction values sent through onUser. Each run reads the total amount, its currency,
 * the total profit and the visibility flag, builds or reuses two callbacks, and hands all six to
 * FundsHeader. The callbacks are kept in the composer's remember slots and rebuilt only when
 * onUser differs from the one stored, so FundsHeader gets the same lambdas across recompositions.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState

@OptIn(ComposeCompilerApi::class)
internal class FundsHomeHeaderItem(
    private val uiState: FundsState,
    private val onUser: (FundsAction) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C204@8473L86,207@8612L98,199@8186L546:FundsHomeScreen.kt#y87575")
        // Skips only when the caller sets bit 0x10 without the force bit 0x1 and the composer is
        // skipping. So changed = 0x10 can skip, while 0x11 or 0 runs the body. The item scope is
        // never compared here.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1680648301,
                    changed,
                    -1,
                    "com.ralvivel.consumer.invest.presentation.funds_plans_home.FundsHomeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FundsHomeScreen.kt:199)"
                )
            }
            val totalAmount = uiState.totalAmount
            val amountCurrency = uiState.totalAmountCurrency
            val totalProfit = uiState.totalProfit
            val amountsVisible = uiState.amountsVisible

            // Remembered callback for the FAQ button, recreated when onUser changes
            composer.startReplaceGroup(5004770)
            sourceInformation(composer, "CC(remember):FundsHomeScreen.kt#9igjgp")
            val helpClickChanged = composer.changed(onUser)
            var rememberedHelpClick = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds the lambda, even when onUser counts as unchanged.
            if (helpClickChanged || rememberedHelpClick === Composer.Empty) {
                rememberedHelpClick = {
                    onUser(FundsAction.FaqPressed)
                }
                composer.updateRememberedValue(rememberedHelpClick)
            }
            val onHelpClick = rememberedHelpClick as () -> Unit
            composer.endReplaceGroup()

            // Remembered callback for toggling amount visibility, recreated when onUser changes
            composer.startReplaceGroup(5004770)
            sourceInformation(composer, "CC(remember):FundsHomeScreen.kt#9igjgp")
            val toggleChanged = composer.changed(onUser)
            var rememberedToggle = composer.rememberedValue()
            if (toggleChanged || rememberedToggle === Composer.Empty) {
                rememberedToggle = {
                    onUser(FundsAction.ToggleAmountVisibility)
                }
                composer.updateRememberedValue(rememberedToggle)
            }
            val onToggleAmountsVisibility = rememberedToggle as () -> Unit
            composer.endReplaceGroup()

            // Passing 0 gives FundsHeader no change information about its arguments, so it
            // compares them itself.
            FundsHeader(
                totalAmount,
                amountCurrency,
                totalProfit,
                amountsVisible,
                onHelpClick,
                onToggleAmountsVisibility,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
