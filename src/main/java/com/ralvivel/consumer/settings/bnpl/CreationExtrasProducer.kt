/*
 * Picks the caller's CreationExtras when a producer is given, else the activity's defaults.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ComponentActivity.creationExtrasProducer(extrasProducer: (() -> CreationExtras)?): CreationExtras =
    extrasProducer?.invoke() ?: defaultViewModelCreationExtras
