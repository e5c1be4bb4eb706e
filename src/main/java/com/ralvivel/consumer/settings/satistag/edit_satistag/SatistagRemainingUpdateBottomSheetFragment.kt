/*
 * Hosts the remaining-edits sheet in a bottom sheet dialog fragment and closes the dialog from the
 * sheet's button. The count travels in the fragment arguments, so create the fragment with
 * newInstance.
 */
package com.ralvivel.consumer.settings.satistag.edit_satistag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

class SatistagRemainingUpdateBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * The bundle is read on each access. The 3 applies only when arguments is null, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private val remainingUpdates: Int
        get() = arguments?.getInt(ARG_REMAINING_UPDATES) ?: 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            SatistagRemainingUpdateBottomSheetContent(
                remainingUpdates = remainingUpdates,
                onDismiss = { dismiss() }
            )
        }
    }

    companion object {
        const val TAG = "SatistagRemainingUpdateBottomSheetFragment"
        private const val ARG_REMAINING_UPDATES = "remaining_updates"

        /**
         * Keeping the count in arguments lets it come back when the system recreates the fragment.
         */
        fun newInstance(remainingUpdates: Int): SatistagRemainingUpdateBottomSheetFragment {
            return SatistagRemainingUpdateBottomSheetFragment().apply {
                arguments = bundleOf(ARG_REMAINING_UPDATES to remainingUpdates)
            }
        }
    }
}
