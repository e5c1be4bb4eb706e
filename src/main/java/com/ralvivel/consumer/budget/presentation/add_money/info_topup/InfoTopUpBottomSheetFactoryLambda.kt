/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models requested through
 * it are built as the activity builds them.
 */
package com.ralvivel.consumer.budget.presentation.add_money.info_topup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class InfoTopUpBottomSheetFactoryLambda(private val thisActivityViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws while the fragment is detached.
        val fragment = thisActivityViewModels.requireActivity()
        return fragment.defaultViewModelProviderFactory
    }
}
