/*
 * Shows an onboarding bottom sheet that renders the OnboardingBottomSheet composable with a
 * max-spend string passed in through the fragment arguments. The user's choices go back to the
 * host through fragment results, with one request key each for start-shopping, learn-more and
 * dismissal. Hosts must register listeners on those keys to receive them. Callers open the sheet
 * through show(), which also supplies the required arguments.
 */
package com.ralvivel.consumer.bnpl.presentation.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

class BnplOnboardingBottomSheet : BaseBottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded instead of stopping at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way the sheet closes, including the composable's onDismiss callback
        // calling dismiss(), so the host always gets this result.
        setFragmentResult(REQUEST_KEY_BNPL_DISMISSED, bundleOf(RESULT_KEY_DISMISSED to true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content {
        SatisTheme {
            // Falls back to an empty string when the key is absent; requireArguments() throws if
            // no arguments were set.
            val maxSpend = requireArguments().getString(ARG_MAX_SPEND, "")
            // The start-shopping and learn-more actions each post under their own request key, so
            // the host needs one listener per key.
            OnboardingBottomSheet(maxSpendForBnpl = maxSpend, startShoppingCallback = { setFragmentResult(REQUEST_KEY_BNPL_START_SHOPPING, bundleOf(RESULT_KEY_ACTION to ACTION_START_SHOPPING)) }, onLearnMoreClicked = { setFragmentResult(REQUEST_KEY_BNPL_LEARN_MORE, bundleOf(RESULT_KEY_ACTION to ACTION_LEARN_MORE)) }, onDismiss = { dismiss() })
        }
    }

    companion object {
        private const val ARG_MAX_SPEND = "arg_max_spend"
        private const val TAG = "OnBoardingBottomSheet"
        const val REQUEST_KEY_BNPL_START_SHOPPING = "bnpl_start_shopping"
        const val REQUEST_KEY_BNPL_LEARN_MORE = "bnpl_learn_more"
        const val REQUEST_KEY_BNPL_DISMISSED = "bnpl_dismissed"
        const val RESULT_KEY_ACTION = "action"
        const val RESULT_KEY_DISMISSED = "dismissed"
        const val ACTION_START_SHOPPING = "start_shopping"
        const val ACTION_LEARN_MORE = "learn_more"

        fun show(fragmentManager: FragmentManager, maxSpendForBnpl: String) {
            // Returns early while a sheet with this tag is still attached, so a repeated call
            // shows nothing and its maxSpendForBnpl value is dropped.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            BnplOnboardingBottomSheet().apply { arguments = bundleOf(ARG_MAX_SPEND to maxSpendForBnpl) }.show(fragmentManager, TAG)
        }
    }
}
