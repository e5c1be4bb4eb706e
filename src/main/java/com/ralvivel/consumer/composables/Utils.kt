/*
 * Compose helpers that collect a flow of events only while the lifecycle is at least STARTED, read
 * the current locale, report a light theme from the system dark-mode setting, and set the status
 * bar icon appearance until the caller leaves composition.
 */
package com.ralvivel.consumer.composables

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.util.Locale

@Composable
fun <T> CollectEventsWithLifecycle(
    flow: Flow<T>,
    onEvent: (T) -> Unit,
) {
    val owner = LocalLifecycleOwner.current
    // Collection restarts when the flow or owner changes. Below STARTED, collection is cancelled,
    // so items emitted then are not handed to onEvent.
    LaunchedEffect(flow, owner) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) { flow.collect { onEvent(it) } }
        }
    }
}

/** The same, called on the flow, as most screens call it. */
@Composable
@JvmName("collectEventsWithLifecycleOf")
fun <T> Flow<T>.CollectEventsWithLifecycle(onEvent: (T) -> Unit) = CollectEventsWithLifecycle(this, onEvent)

/**
 * Takes the configuration's first locale, else the default list's first; the !! throws if both
 * lists are empty.
 */
@Composable
fun getLocale(): Locale =
    ConfigurationCompat.getLocales(LocalConfiguration.current)[0]
        ?: LocaleListCompat.getDefault()[0]!!

val ColorScheme.isLight: Boolean
    /**
     * Ignores the scheme's colors and follows only the system dark-mode setting.
     */
    @Composable get() = !isSystemInDarkTheme()

@Composable
fun SetStatusBarAppearance(darkStatusBars: Boolean) {
    val view = LocalView.current
    val window = LocalActivity.current?.window

    // A change of darkStatusBars disposes (restoring) before applying the new value.
    DisposableEffect(darkStatusBars) {
        if (window != null) {
            val controller = WindowCompat.getInsetsController(window, view)
            val originalState = controller.isAppearanceLightStatusBars
            controller.isAppearanceLightStatusBars = !darkStatusBars
            // Restore the previous status bar appearance when leaving composition
            onDispose {
                controller.isAppearanceLightStatusBars = originalState
            }
        } else {
            // DisposableEffect needs an onDispose result in every branch.
            onDispose { }
        }
    }
}
