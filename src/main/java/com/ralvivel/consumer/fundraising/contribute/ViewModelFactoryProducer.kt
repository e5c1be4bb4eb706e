/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * call rather than capturing it at construction.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
