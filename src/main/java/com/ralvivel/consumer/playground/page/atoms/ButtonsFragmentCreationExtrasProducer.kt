package com.ralvivel.consumer.playground.page.atoms

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras when present, otherwise the hosting activity's defaults. */
internal class ButtonsFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activityViewModels: Fragment
) : () -> CreationExtras {
    /**
     * The fallback runs only when no producer is given. requireActivity throws if the fragment is
     * not attached.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activityViewModels.requireActivity().defaultViewModelCreationExtras
}
