/*
 * Holds one cached composable lambda that draws DateRangeErrorDialog with the fixed value 3L and
 * two callbacks that do nothing. When the composer reports no changes, the lambda skips its whole
 * group. Otherwise it creates each empty callback once, inside its own replace group, through
 * rememberedValue and updateRememberedValue. It then passes both to the dialog, and wraps all of
 * this in optional trace events.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * As an object, this holder is initialised once, so every reader of the field below gets the same
 * lambda instance.
 */
object `ComposableSingletons$DateRangeErrorDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1631488225`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1631488225,
        false,
        { composer: Composer, changed: Int ->
            sourceInformation(composer, "C38@1334L2,39@1371L2,36@1260L123:DateRangeErrorDialog.kt#taprfo")
            // Nothing changed since the last composition: skip this group
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The key passed here is the same one given to composableLambdaInstance, so
                    // trace events line up with this lambda.
                    traceEventStart(
                        1631488225, changed, -1,
                        "com.ralvivel.consumer.transactions.presentation.composables.ComposableSingletons\$DateRangeErrorDialogKt.lambda\$1631488225.<anonymous> (DateRangeErrorDialog.kt:36)"
                    )
                }
                composer.startReplaceGroup(1849434622)
                sourceInformation(composer, "CC(remember):DateRangeErrorDialog.kt#9igjgp")
                var rememberedFirst = composer.rememberedValue()
                // Composer.Empty shows this slot holds nothing yet; only then is an empty lambda
                // built and stored, and later passes reuse the stored instance.
                if (rememberedFirst === Composer.Empty) {
                    rememberedFirst = { }
                    composer.updateRememberedValue(rememberedFirst)
                }
                val firstAction = rememberedFirst as () -> Unit
                composer.endReplaceGroup()
                // A second group, opened after the first one ends, gives the second callback its
                // own slot; the two are read back in the same order on every pass.
                composer.startReplaceGroup(1849434622)
                sourceInformation(composer, "CC(remember):DateRangeErrorDialog.kt#9igjgp")
                var rememberedSecond = composer.rememberedValue()
                if (rememberedSecond === Composer.Empty) {
                    rememberedSecond = { }
                    composer.updateRememberedValue(rememberedSecond)
                }
                val secondAction = rememberedSecond as () -> Unit
                composer.endReplaceGroup()
                // The dialog gets the same callback instances on each recomposition, since both
                // come from the remembered slots above.
                DateRangeErrorDialog(3L, firstAction, secondAction, composer, 438)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
}
