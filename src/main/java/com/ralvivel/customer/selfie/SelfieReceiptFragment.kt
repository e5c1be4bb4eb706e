/*
 * Bottom sheet that shows the selfie receipt layout, inflated through data binding with no binding
 * variables set. The companion's show method adds it under a fixed tag and skips adding it when a
 * fragment with that tag is already found.
 */
package com.ralvivel.customer.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.customer.R
import com.ralvivel.customer.databinding.FragmentSelfieReceiptBinding

class SelfieReceiptFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached, because the bottom sheet dialog places the
        // returned root view itself.
        val binding = DataBindingUtil.inflate<FragmentSelfieReceiptBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_selfie_receipt,
            null,
            false
        )
        return binding.root
    }

    companion object {
        fun newInstance(): SelfieReceiptFragment {
            return SelfieReceiptFragment()
        }

        fun show(fragmentManager: FragmentManager) {
            // The tag lookup keeps repeated calls from stacking a second sheet while one with this
            // tag is in the manager.
            if (fragmentManager.findFragmentByTag(SELFIE_TAG) == null) {
                newInstance().show(fragmentManager, SELFIE_TAG)
            }
        }

        private const val SELFIE_TAG = "SELFIE"
    }
}
