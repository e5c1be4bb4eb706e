/*
 * A bottom sheet with no behaviour of its own, which only shows the inflated info layout. The
 * companion's show opens it at most once per fragment manager, using TAG.
 */
package com.ralvivel.customer.newpayment.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.customer.databinding.FragmentPayCreditInfoBinding

class CreditPaymentInfoFragment : BottomSheetDialogFragment() {
    /**
     * The binding is inflated from the fragment's own layoutInflater rather than from
     * onCreateView's container, and it is built once per fragment instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPayCreditInfoBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    companion object {

        const val TAG = "CREDIT_INFO"

        fun newInstance() =
            CreditPaymentInfoFragment()

        fun show(fragmentManager: FragmentManager) {
            // If a fragment is already registered under TAG, the call returns without adding a
            // second sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
