/*
 * Resolves view model CreationExtras lazily: invoke calls the optional producer and falls back to
 * the activity's defaults when none was passed.
 */
package com.ralvivel.consumer.payment.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProducerAlt(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity):
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
