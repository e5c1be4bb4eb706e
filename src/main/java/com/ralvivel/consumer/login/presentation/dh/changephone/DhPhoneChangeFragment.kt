/*
 * Bottom sheet that offers to change the phone number. Confirm launches ChangePhoneActivity for a
 * result and closes the sheet, and cancel just closes it. show opens the sheet only if none with
 * its tag is present.
 */
package com.ralvivel.consumer.login.presentation.dh.changephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.login.databinding.FragmentChangePhoneInfoBinding
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity
import kotlin.LazyThreadSafetyMode

class DhPhoneChangeFragment : BottomSheetDialogFragment() {

    /**
     * Inflated on first access in onCreateView, with no locking, since the lifecycle calls come on
     * one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentChangePhoneInfoBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = binding.apply {
        changeNumberActionConfirmed.setOnClickListener {
            startActivityForResult(
                ChangePhoneActivity.newIntent(requireContext()),
                3
            )
            // The sheet closes right after the launch and does not wait for the result.
            dismiss()
        }

        genericCancel.setOnClickListener {
            dismiss()
        }
    }.root

    companion object {
        private const val TAG = "CHANGE_PHONE"

        fun newInstance() = DhPhoneChangeFragment()

        fun show(fragmentManager: FragmentManager) {
            // Skips showing when a sheet with this tag is already added, so repeated calls don't
            // stack copies.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
