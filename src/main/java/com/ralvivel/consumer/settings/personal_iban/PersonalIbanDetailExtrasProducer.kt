/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when one was
 * passed, otherwise the activity's default extras.
 */
package com.ralvivel.consumer.settings.personal_iban

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class PersonalIbanDetailExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
