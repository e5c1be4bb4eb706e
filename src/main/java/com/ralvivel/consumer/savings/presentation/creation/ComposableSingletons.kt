package com.ralvivel.consumer.savings.presentation.creation

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.icon.RegularCloseIcon

// Icon contents used by the saving creation screen
internal val arrowLeftIconContent: @Composable () -> Unit = { ArrowLeftIcon() }
/**
 * These are top-level vals, so every call site shares one lambda instance.
 */
internal val closeIconContent: @Composable () -> Unit = { RegularCloseIcon() }
