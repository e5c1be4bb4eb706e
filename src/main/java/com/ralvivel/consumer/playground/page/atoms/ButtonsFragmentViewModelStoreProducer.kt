/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels kept there outlive this fragment.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ButtonsFragmentViewModelStoreProducer(private val activityViewModels: Fragment) :
    () -> ViewModelStore {
    /**
     * requireActivity throws when detached.
     */
    override operator fun invoke(): ViewModelStore =
        activityViewModels.requireActivity().viewModelStore
}
