/*
 * Draws one fund row in a LazyColumn. The index from the lazy list selects an element of items,
 * read as UiFunds, and its fields go to FundItem with a full-width, horizontally padded,
 * animateItem modifier. Unlike OtherFundsLazyItem, it also holds the screen's FundsState and asks
 * FundItem to mask amounts whenever amountsVisible is false. A tap runs a YourFundCardClick over
 * onUser and the fund, kept in the composer and rebuilt only when either changes. The matching key
 * and type helpers index their own list, so they agree with these rows only when given the same
 * list.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsAction
import com.ralvivel.consumer.invest.presentation.funds_plans_home.models.FundsState
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.invest.ui.components.FundItem

@OptIn(ComposeCompilerApi::class)
class YourFundsLazyItem(
    private val items: List<*>,
    private val uiState: FundsState,
    private val onUser: (FundsAction) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        it: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty = changed
        // If the caller's flags say nothing about the scope or the index, composer.changed
        // decides: a different value adds 4 or 32, the same value adds 2 or 16.
        if (changed and 0x6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(it)) 32 else 16)
        }
        // The row can be skipped only when dirty carries 0x80, 0x10 and 0x2 with 0x1 clear. For
        // example, changed = 0 with scope and index unchanged gives dirty 0x12, which masks to
        // 0x12, not 0x92, so the row is drawn.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // An index outside items, or an element that is not a UiFunds, throws here.
            val funds = items[it] as UiFunds
            composer.startReplaceGroup(1267218463)
            sourceInformation(composer, "C*248@10655L38,236@10015L488,222@9193L1574:FundsHomeScreen.kt#y87575")
            val currency = funds.currency
            val amountUnit = funds.amountUnit
            val recurringDeposit = funds.recurringDeposit
            // The formatting call is composable and runs only for a non-null deposit, so it is
            // wrapped in its own group. A null deposit gives a null recurringDeposit2.
            composer.startReplaceGroup(1287810030)
            sourceInformation(composer, "226@9430L16")
            val recurringDeposit2 =
                recurringDeposit?.getFormattedMessage(composer, 0)
            composer.endReplaceGroup()
            val progress = funds.progress
            val showProgressGoal = funds.showProgressGoal
            val fundCreated = funds.isFundCreated
            val productIconRes = funds.placeholderRes
            val asyncImageModel = funds.imageUrl
            val productName = funds.name
            // uiState is read on each run but is not part of dirty. Whether the row is skipped
            // depends only on the scope and index bits.
            val areAmountsHiddenMasked = !uiState.amountsVisible
            val subUnderlyingText = funds.productName
            val profit = funds.profitAllTime
            val modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4, composer, 0)
                    )
                    .animateItem()
            }

            // Remembered click callback, recreated when onUser or the fund changes
            composer.startReplaceGroup(-1633490746)
            sourceInformation(composer, "CC(remember):FundsHomeScreen.kt#9igjgp")
            // Both changed calls must run on every pass to keep the slot layout fixed, which the
            // non-short-circuit or guarantees. A || would drop the funds check whenever onUser had
            // changed.
            val invalid = composer.changed(onUser) or composer.changed(funds)
            var rememberedClick = composer.rememberedValue()
            if (invalid || rememberedClick === Composer.Empty) {
                rememberedClick = YourFundCardClick(onUser, funds)
                composer.updateRememberedValue(rememberedClick)
            }
            val onItemClick = rememberedClick as () -> Unit
            composer.endReplaceGroup()

            // A null all-time profit is shown as 0L. This list passes null where OtherFundsLazyItem
            // passes the product description.
            FundItem(
                false,
                productIconRes,
                asyncImageModel,
                productName,
                profit ?: 0L,
                progress,
                amountUnit,
                currency,
                recurringDeposit2,
                showProgressGoal,
                modifier,
                subUnderlyingText,
                null,
                fundCreated,
                false,
                areAmountsHiddenMasked,
                onItemClick,
                composer,
                6,
                0,
                0x5000
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
