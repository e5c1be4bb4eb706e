/*
 * Draws one fund row in a LazyColumn. The index from the lazy list selects an element of items,
 * read as UiFunds, and its fields go to FundItem with a full-width, horizontally padded,
 * animateItem modifier. A tap runs an OtherFundCardClick over onUser and the fund, kept in the
 * composer and rebuilt only when either changes. OtherFundsLazyItemsKey and
 * OtherFundsLazyItemsType each index their own items list, so keys and types match these rows only
 * when all three share one list.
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
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.invest.ui.components.FundItem

@OptIn(ComposeCompilerApi::class)
class OtherFundsLazyItem(
    private val items: List<*>,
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
        // Scope and index bits are filled from composer.changed only when the caller left them
        // unknown: 4 or 32 if the value differs, 2 or 16 if it is the same.
        if (changed and 0x6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(it)) 32 else 16)
        }
        // The first argument is false only when dirty has 0x80, 0x10 and 0x2 set and 0x1 clear.
        // With changed = 0 and nothing new, dirty is 0x12, and 0x12 and 0x93 is 0x12, so the first
        // argument is true.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Throws if it is outside items or if that element is not a UiFunds.
            val funds = items[it] as UiFunds
            composer.startReplaceGroup(-33995124)
            sourceInformation(composer, "C*291@12746L38,279@12106L488,265@11274L1584:FundsHomeScreen.kt#y87575")
            val currency = funds.currency
            val amountUnit = funds.amountUnit
            val recurringDeposit = funds.recurringDeposit
            // The composable formatting call runs only for a non-null recurring deposit, so it
            // sits in its own group. A null deposit leaves recurringDeposit2 null.
            composer.startReplaceGroup(-1090601)
            sourceInformation(composer, "269@11511L16")
            val recurringDeposit2 =
                recurringDeposit?.getFormattedMessage(composer, 0)
            composer.endReplaceGroup()
            val progress = funds.progress
            val showProgressGoal = funds.showProgressGoal
            val fundCreated = funds.isFundCreated
            val productIconRes = funds.placeholderRes
            val asyncImageModel = funds.imageUrl
            val productName = funds.name
            val subUnderlyingText = funds.productName
            val productDescription = funds.productDescription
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
            // The non-short-circuit or runs both changed calls on every pass. With ||, a changed
            // onUser would skip the funds check and shift the slots read on the next pass.
            val invalid = composer.changed(onUser) or composer.changed(funds)
            var rememberedClick = composer.rememberedValue()
            if (invalid || rememberedClick === Composer.Empty) {
                rememberedClick = OtherFundCardClick(onUser, funds)
                composer.updateRememberedValue(rememberedClick)
            }
            val onItemClick = rememberedClick as () -> Unit
            composer.endReplaceGroup()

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
                productDescription,
                fundCreated,
                false,
                false,
                onItemClick,
                composer,
                6,
                0,
                0xc000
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
