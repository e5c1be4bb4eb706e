/*
 * Holds ten composable lambdas, each wrapped once through composableLambdaInstance when the object
 * is first accessed and then returned unchanged by its getter. Each private field pairs an integer
 * key with a block object's INSTANCE and casts the result to a Function2 taking a Composer and an
 * Int. Every getter only returns its field, so repeated calls yield the same reference.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Singleton composable lambdas of the savings settings screen, created once and reused.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SavingsSettingsActivityKt` {
    /**
     * Fields initialize in declaration order on first access to the object, and an exception in
     * any one fails the whole object's initialization, so no getter could then return. The key
     * passed matches the number in the field name, with "Minus" standing for its sign.
     */
    private val lambdaMinus485983644: Function2<Composer, Int, Unit> = composableLambdaInstance(-485983644, false,
        `ComposableSingletons$SavingsSettingsActivityKt$6`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Each cast to Function2 is unchecked, which the Suppress annotation on the object silences;
     * every field passes false as the second argument.
     */
    private val lambdaMinus1002839217: Function2<Composer, Int, Unit> = composableLambdaInstance(-1002839217, false,
        `ComposableSingletons$SavingsSettingsActivityKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambdaMinus1129092449: Function2<Composer, Int, Unit> = composableLambdaInstance(-1129092449, false,
        `ComposableSingletons$SavingsSettingsActivityKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambdaMinus1034726606: Function2<Composer, Int, Unit> = composableLambdaInstance(-1034726606, false,
        `ComposableSingletons$SavingsSettingsActivityKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambdaMinus2136015138: Function2<Composer, Int, Unit> = composableLambdaInstance(-2136015138, false,
        `ComposableSingletons$SavingsSettingsActivityKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambdaMinus274919639: Function2<Composer, Int, Unit> = composableLambdaInstance(-274919639, false,
        `ComposableSingletons$SavingsSettingsActivityKt$5`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * From here the keys are positive, and each block class carries its key in its name, for
     * example key 2061399858 with the class ending in lambda$2061399858$1.
     */
    private val lambda2061399858: Function2<Composer, Int, Unit> = composableLambdaInstance(2061399858, false,
        `ComposableSingletons$SavingsSettingsActivityKt$lambda$2061399858$1`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambda1700940147: Function2<Composer, Int, Unit> = composableLambdaInstance(1700940147, false,
        `ComposableSingletons$SavingsSettingsActivityKt$lambda$1700940147$1`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambda475295219: Function2<Composer, Int, Unit> = composableLambdaInstance(475295219, false,
        `ComposableSingletons$SavingsSettingsActivityKt$lambda$475295219$1`.INSTANCE) as Function2<Composer, Int, Unit>

    private val lambda2140906275: Function2<Composer, Int, Unit> = composableLambdaInstance(2140906275, false,
        `ComposableSingletons$SavingsSettingsActivityKt$lambda$2140906275$1`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Getter names write a negative key with a leading underscore, so _1002839217 returns the
     * field keyed -1002839217; no new lambda is built per call.
     */
    fun `getLambda$_1002839217$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambdaMinus1002839217

    fun `getLambda$_1034726606$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambdaMinus1034726606

    fun `getLambda$_1129092449$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambdaMinus1129092449

    fun `getLambda$_2136015138$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambdaMinus2136015138

    fun `getLambda$_274919639$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambdaMinus274919639

    fun `getLambda$_485983644$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambdaMinus485983644

    /**
     * Positive keys appear in getter names without an underscore, so this one returns the field
     * keyed 1700940147.
     */
    fun `getLambda$1700940147$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambda1700940147

    fun `getLambda$2061399858$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambda2061399858

    fun `getLambda$2140906275$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambda2140906275

    /**
     * Getters are listed in a different order from the fields, which has no effect because each
     * only reads a field set during initialization.
     */
    fun `getLambda$475295219$savings_prodHmsRelease`(): Function2<Composer, Int, Unit> = lambda475295219
}
