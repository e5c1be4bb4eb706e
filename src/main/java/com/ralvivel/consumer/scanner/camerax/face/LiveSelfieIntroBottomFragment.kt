/*
 * Shows a bottom sheet at most once per FragmentManager and reports its state to the parent
 * fragment manager under the result key "ScannerFaceFragment" with a "dismissed" flag. The flag is
 * false when the dialog is built and true when the sheet's view is destroyed. The ready button
 * only dismisses, so the true result comes from onDestroyView however the sheet closes.
 */
package com.ralvivel.consumer.scanner.camerax.face

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.scanner.databinding.FragmentLiveSelfieIntroBinding
import kotlin.LazyThreadSafetyMode

class LiveSelfieIntroBottomFragment : BottomSheetDialogFragment() {

    private val binding: FragmentLiveSelfieIntroBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentLiveSelfieIntroBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sent before the dialog is created, so a listener on this key learns the sheet is opening
        // before it appears.
        parentFragmentManager.setFragmentResult("ScannerFaceFragment", bundleOf("dismissed" to false))
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.signupLiveSelfieIntroReadyButtonV2.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissAllowingStateLoss()
        parentFragmentManager.setFragmentResult("ScannerFaceFragment", bundleOf("dismissed" to true))
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // showNow adds the fragment synchronously, so a repeated call finds the tag and adds
            // nothing.
            if (fragmentManager.findFragmentByTag(SIGNUP_PROFILE_PERSON_LIVE_INTRO) == null) {
                newInstance().showNow(fragmentManager, SIGNUP_PROFILE_PERSON_LIVE_INTRO)
            }
        }

        private fun newInstance() = LiveSelfieIntroBottomFragment()

        private const val SIGNUP_PROFILE_PERSON_LIVE_INTRO =
            "SIGNUP_PROFILE_PERSON_LIVE_INTRO"
    }
}
