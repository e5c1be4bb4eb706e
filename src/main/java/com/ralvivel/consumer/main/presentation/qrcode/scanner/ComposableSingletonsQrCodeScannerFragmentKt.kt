package com.ralvivel.consumer.main.presentation.qrcode.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.resources.R

/**
 * This file is a singleton holder for the lambda functions used in [QrCodeScannerFragment].
 * It ensures that the composable lambdas are cached and reused efficiently.
 */
internal object ComposableSingletonsQrCodeScannerFragmentKt {

    // Right chevron icon tinted with the on-dark icon color.
    // -735085879 is the key of the cached lambda.
    @Suppress("UNCHECKED_CAST")
    internal val lambda_735085879: @Composable () -> Unit =
        composableLambdaInstance(-735085879, false, @Composable {
            // colorResource is read during composition, so the tint follows the current resource
            // configuration, such as night mode, each time this lambda recomposes.
            RegularChevronRightIcon(
                color = colorResource(R.color.icon_color_onDark)
            )
        }) as @Composable () -> Unit
}
