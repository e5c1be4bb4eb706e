/*
 * Holds two composable lambdas for the flexben camera screen: a 60dp white circular shutter button
 * and a back arrow tinted with the primary action text colour.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.resources.R

/**
 * As an object, each lambda is created once and the same instance is reused wherever it is
 * referenced.
 */
internal object ComposableSingletonsFlexbenCameraScreenKt {
    // White circular shutter button
    val shutterButton: @Composable () -> Unit = {
        Box(Modifier.size(60.dp).background(Color.White, CircleShape))
    }
    // Back arrow icon
    val backArrowIcon: @Composable () -> Unit = {
        ArrowLeftIcon(colorResource(R.color.txt_action_primary))
    }
}
