/*
 * Hands out the activity's default ViewModelProvider.Factory as a function value, read from the
 * activity on each invoke.
 */
package com.ralvivel.consumer.settings.personal_iban

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class PersonalIbanDetailFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
