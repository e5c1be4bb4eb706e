/*
 * Returns the hosting activity's default ViewModelProvider factory whenever invoked.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ButtonsFragmentFactoryProducer(private val activityViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        activityViewModels.requireActivity().defaultViewModelProviderFactory
}
