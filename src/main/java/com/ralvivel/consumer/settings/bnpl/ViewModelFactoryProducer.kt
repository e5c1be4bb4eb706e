/*
 * Exposes the activity's default factory for view model creation.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.viewModelsFactoryProducer(): ViewModelProvider.Factory = defaultViewModelProviderFactory
