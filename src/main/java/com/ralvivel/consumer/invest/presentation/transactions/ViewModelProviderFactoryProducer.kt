/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it when invoked
 * rather than when constructed.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
