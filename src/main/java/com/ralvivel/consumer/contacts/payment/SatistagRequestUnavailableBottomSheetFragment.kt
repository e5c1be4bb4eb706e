/*
 * Shows a bottom sheet whose Compose content, styled by SatisTheme, can close the sheet through a
 * dismiss callback.
 */
package com.ralvivel.consumer.contacts.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

class SatistagRequestUnavailableBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            // Passing the bound dismiss reference lets the composable close this sheet itself.
            SatistagRequestUnavailableBottomSheetContent(onDismiss = ::dismiss)
        }
    }

    companion object {
        const val TAG = "SatistagRequestUnavailableBottomSheetFragment"

        fun newInstance(): SatistagRequestUnavailableBottomSheetFragment =
            SatistagRequestUnavailableBottomSheetFragment()
    }
}
