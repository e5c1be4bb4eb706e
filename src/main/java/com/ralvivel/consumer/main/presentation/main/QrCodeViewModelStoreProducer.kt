/*
 * Returns the host activity's ViewModelStore, so the ViewModels kept there outlive the fragment
 * and are shared with it.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class QrCodeViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
