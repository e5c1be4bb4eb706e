/*
 * Holds one cached composable lambda that draws PeriodPickerBottomSheet for a fixed PeriodFilter
 * of PeriodMode.YEAR and 2025. It also supplies three callbacks that do nothing. When the composer
 * reports no changes, the body is skipped. Otherwise the lambda builds the filter, then opens
 * three replace groups in a fixed order. In order, these hold the selection callback, which takes
 * a PeriodFilter, and two plain actions. Each callback is created once on the first composition
 * and read back afterwards. The bottom sheet is then called with all of them, between optional
 * trace start and end events.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralvivel.consumer.transactions.presentation.model.PeriodFilter
import com.ralvivel.consumer.transactions.presentation.model.PeriodMode

/**
 * Because this is an object, its lambda field is created once and shared by every reader.
 */
object `ComposableSingletons$PeriodPickerBottomSheetKt` {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$_1619533107`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1619533107,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(
                composer,
                "C171@7769L2,171@7784L2,171@7807L2,169@7647L172:PeriodPickerBottomSheet.kt#taprfo"
            )
            // Nothing changed since the last composition: skip this group
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The trace key matches the key given to composableLambdaInstance above, which
                    // ties trace events to this lambda.
                    traceEventStart(
                        -1619533107, changed, -1,
                        "com.ralvivel.consumer.transactions.presentation.composables.ComposableSingletons\$PeriodPickerBottomSheetKt.lambda\$-1619533107.<anonymous> (PeriodPickerBottomSheet.kt:169)"
                    )
                }
                // The filter is rebuilt on every pass that is not skipped, unlike the callbacks
                // below, which are remembered.
                val filter = PeriodFilter(PeriodMode.YEAR, 2025)
                composer.startReplaceGroup(1849434622)
                sourceInformation(composer, "CC(remember):PeriodPickerBottomSheet.kt#9igjgp")
                var rememberedSelection = composer.rememberedValue()
                // An Empty slot means first composition; a no-op taking a PeriodFilter is stored
                // then and reused on later passes.
                if (rememberedSelection === Composer.Empty) {
                    rememberedSelection = { _: PeriodFilter -> }
                    composer.updateRememberedValue(rememberedSelection)
                }
                val onPeriodSelected = rememberedSelection as (PeriodFilter) -> Unit
                composer.endReplaceGroup()
                // Each remembered value gets its own replace group. The three groups must keep
                // this order, or the stored lambdas would be read back into the wrong variables
                // and the casts below would no longer hold.
                composer.startReplaceGroup(1849434622)
                sourceInformation(composer, "CC(remember):PeriodPickerBottomSheet.kt#9igjgp")
                var rememberedFirst = composer.rememberedValue()
                if (rememberedFirst === Composer.Empty) {
                    rememberedFirst = { }
                    composer.updateRememberedValue(rememberedFirst)
                }
                val firstAction = rememberedFirst as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1849434622)
                sourceInformation(composer, "CC(remember):PeriodPickerBottomSheet.kt#9igjgp")
                var rememberedSecond = composer.rememberedValue()
                if (rememberedSecond === Composer.Empty) {
                    rememberedSecond = { }
                    composer.updateRememberedValue(rememberedSecond)
                }
                val secondAction = rememberedSecond as () -> Unit
                composer.endReplaceGroup()
                // The three nulls fill the remaining parameters. The last two integers are the
                // change and default flags that the callee reads to decide which arguments to use
                // or skip.
                PeriodPickerBottomSheet(
                    filter,
                    onPeriodSelected,
                    firstAction,
                    secondAction,
                    null,
                    null,
                    null,
                    composer,
                    3504,
                    112
                )
                // The end event is emitted only while tracing is active, matching the guarded
                // start call above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
}
