/*
 * Ties a lifecycle observer to composition: it is added when the effect starts and removed in
 * onDispose.
 */
package com.ralvivel.shared.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Calls onEvent each time the screen's lifecycle reaches event, while this stays composed.
 */
@Composable
fun OnLifecycleEvent(event: Lifecycle.Event, onEvent: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets a new onEvent lambda from recomposition take effect without registering the observer
    // again.
    val currentOnEvent by rememberUpdatedState(onEvent)
    // A new lifecycle owner or event disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner, event) {
        val observer = LifecycleEventObserver { _, received -> if (received == event) currentOnEvent() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
