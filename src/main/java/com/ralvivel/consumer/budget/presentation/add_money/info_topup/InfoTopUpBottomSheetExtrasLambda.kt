/*
 * Supplies CreationExtras for a view model tied to the fragment's host activity, preferring those
 * from a producer passed in by the caller.
 */
package com.ralvivel.consumer.budget.presentation.add_money.info_topup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class InfoTopUpBottomSheetExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /* Uses the producer's extras if any, otherwise the activity's default creation extras */
    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through to the activity
        // default.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // requireActivity throws while the fragment is detached.
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
