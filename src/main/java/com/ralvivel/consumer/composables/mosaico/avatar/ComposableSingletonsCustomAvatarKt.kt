/*
 * Keeps composable lambdas as fields of a singleton object, so each one is built on first access
 * to the object and then reused by every reader of the field. Each field pairs a fixed integer key
 * with a body and is cast to a function that takes a Composer and an Int.
 */
package com.ralvivel.consumer.composables.mosaico.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularUserIcon
import com.ralvivel.consumer.resources.R

// Shared composable lambdas used by the avatar composables, created once per key.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$CustomAvatarKt` {
    /**
     * The body comes from another object's INSTANCE field, and false is passed as the runtime's
     * tracked flag, as in every field here.
     */
    internal val `lambda$_1019948300`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1019948300, false, `ComposableSingletons$CustomAvatarKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    // Default user icon tinted for dark backgrounds.
    internal val `lambda$1482547046`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1482547046, false, @Composable {
            // The tint is read through colorResource during composition rather than stored in the
            // field.
            RegularUserIcon(colorResource(R.color.icon_color_onDark))
        }) as Function2<Composer, Int, Unit>

    /**
     * Like the first field, the body is a class instance rather than an inline block, so what it
     * draws is defined outside this object.
     */
    internal val `lambda$1318840768`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1318840768, false, `ComposableSingletons$CustomAvatarKt$lambda$1318840768$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val `lambda$_150324032`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-150324032, false, `ComposableSingletons$CustomAvatarKt$2`.INSTANCE) as Function2<Composer, Int, Unit>
}
