/*
 * Shows a bottom sheet with the NFC tutorial title and one button whose role depends on the
 * "retry" argument. In retry mode the button asks the activity-scoped NfcHelpViewModel to emit a
 * scanner event, then dismisses. Otherwise it only closes the sheet.
 */
package com.ralvivel.consumer.signup.nfc.help

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.databinding.FragmentNfcHelpDialogBinding
import kotlin.LazyThreadSafetyMode

class NfcHelpDialogFragment : BottomSheetDialogFragment() {

    /**
     * Inflated lazily from the fragment's own inflater; NONE skips locking, so it must be touched
     * from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentNfcHelpDialogBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so a collector there receives the retry event after this sheet
     * is gone.
     */
    private val viewModel by activityViewModels<NfcHelpViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opens the sheet fully expanded instead of at its peek height.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if no arguments bundle was set; a missing key reads as false, giving close mode.
        val isRetry = requireArguments().getBoolean("retry")

        binding.apply {
            title.text = getString(R.string.signup_nfc_tutorial_title).fromHtml()

            if (isRetry) {
                button.text = getString(R.string.generic_retry)
                button.setOnClickListener {
                    // The send runs in viewModelScope, which outlives this fragment, so dismissing
                    // right after does not cancel it.
                    viewModel.onRetryPressed()
                    dismiss()
                }
            } else {
                button.text = getString(R.string.generic_close)
                button.setOnClickListener { dismiss() }
            }
        }

        return binding.root
    }
}
