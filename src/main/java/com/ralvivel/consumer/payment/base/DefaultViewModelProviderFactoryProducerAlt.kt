/*
 * Function object yielding the activity's default ViewModelProvider.Factory; the property is read
 * on each call, not captured at construction.
 */
package com.ralvivel.consumer.payment.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultViewModelProviderFactoryProducerAlt(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
