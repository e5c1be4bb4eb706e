package com.ralvivel.consumer.settings.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the settings row variants.
object ComposableSingletonsSettingsRowVariantsKt {
    /**
     * The first argument is the key Compose uses to tell these lambdas apart; an underscore in the
     * name marks a negative key, so lambda_1934260818 pairs with -1934260818.
     */
    internal val lambda_1934260818: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1934260818, false, SettingsRowVariantsKt.lambda_1934260818) as Function2<Composer, Int, Unit>

    /**
     * Passing false means the instance is not tracked, so its body is never swapped during
     * recomposition.
     */
    internal val lambda520193374: Function2<Composer, Int, Unit> =
        composableLambdaInstance(520193374, false, SettingsRowVariantsKt.lambda520193374) as Function2<Composer, Int, Unit>

    internal val lambda74656063: Function2<Composer, Int, Unit> =
        composableLambdaInstance(74656063, false, SettingsRowVariantsKt.lambda74656063) as Function2<Composer, Int, Unit>

    internal val lambda_1743186837: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1743186837, false, SettingsRowVariantsKt.lambda_1743186837) as Function2<Composer, Int, Unit>

    internal val lambda_1581745097: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1581745097, false, SettingsRowVariantsKt.lambda_1581745097) as Function2<Composer, Int, Unit>

    internal val lambda1041425217: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1041425217, false, SettingsRowVariantsKt.lambda1041425217) as Function2<Composer, Int, Unit>
}
