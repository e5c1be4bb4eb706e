package com.ralvivel.consumer.flexben.presentation.camera.gallery

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon

/**
 * Shared composable lambdas of the gallery screen; the back navigation icon.
 */
object `ComposableSingletons$GalleryScreenKt` {
    /**
     * Created once in this object, so every use gets the same lambda instance.
     */
    internal val `lambda$34791462`: @Composable () -> Unit = {
        ArrowLeftIcon()
    }
}
