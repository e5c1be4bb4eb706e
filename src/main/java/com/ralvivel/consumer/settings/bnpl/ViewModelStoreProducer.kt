/*
 * Exposes the activity's own ViewModelStore, which scopes view models to it.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.viewModelStoreProducer(): ViewModelStore = viewModelStore
