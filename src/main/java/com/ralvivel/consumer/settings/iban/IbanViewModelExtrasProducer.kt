package com.ralvivel.consumer.settings.iban

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras producer of the `viewModels` delegate used by [IbanActivity];
 * falls back to the activity's default extras.
 */
class IbanViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    /**
     * A null producer selects the activity defaults; a supplied producer replaces them entirely.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
