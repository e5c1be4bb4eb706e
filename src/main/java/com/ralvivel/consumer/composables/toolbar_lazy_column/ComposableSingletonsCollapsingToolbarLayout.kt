/*
 * Holds four composable lambdas as fields of a singleton object, so they are built once and
 * callers reuse the same instances rather than creating new lambdas. Each wraps a singleton
 * INSTANCE under an integer key equal to the number in its field name, and each is cast to a plain
 * function type.
 */
package com.ralvivel.consumer.composables.toolbar_lazy_column

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The unchecked casts below hold only if each INSTANCE takes the parameters of the type it is cast
 * to.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CollapsingToolbarLayoutKt` {
    internal val `lambda$_107541208`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -107541208,
        false,
        `ComposableSingletons$CollapsingToolbarLayoutKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_637604007`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -637604007,
        false,
        `ComposableSingletons$CollapsingToolbarLayoutKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_67332201`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -67332201,
        false,
        `ComposableSingletons$CollapsingToolbarLayoutKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Unlike the three above, this lambda first takes a LazyItemScope and an Int, matching an
     * indexed lazy-list item body.
     */
    internal val `lambda$_2014808603`:
            Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(
            -2014808603,
            false,
            `ComposableSingletons$CollapsingToolbarLayoutKt$2`.INSTANCE
        ) as Function4<LazyItemScope, Int, Composer, Int, Unit>
}
