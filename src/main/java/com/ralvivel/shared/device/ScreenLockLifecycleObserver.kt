package com.ralvivel.shared.device

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Lifecycle observer that the payment screens hold for the device's screen lock; bound to the
 * application context.
 */
class ScreenLockLifecycleObserver(private val applicationContext: Context) : DefaultLifecycleObserver
