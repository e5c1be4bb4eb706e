/*
 * Supplies the creation extras for a ViewModel that lives in the host activity's scope.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("ktlint")
class BnplViewModelCreationExtrasProducer(
    private val extrasProducer:Function0<CreationExtras>?, private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A caller-supplied producer wins; otherwise the activity's defaults are used, and
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
