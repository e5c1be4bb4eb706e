/*
 * Shows a Compose-drawn bottom sheet as a dialog fragment and reports an unlink choice back
 * through the fragment result API. The companion's show helper adds an instance under a fixed tag.
 * The unlink action posts a true flag under REQUEST_KEY_UNLINK before dismissing, while dismiss
 * and close just dismiss without setting a result.
 */
package com.ralvivel.consumer.composables.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

class FlexbenBlockPairingBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the lifecycle owned by the view tree is destroyed, so
            // it follows the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    // Skipping the partially expanded state makes the sheet open straight to full
                    // height.
                    val modalBottomSheetState =
                        rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    FlexbenBlockPairingBottomSheet(
                        sheetState = modalBottomSheetState,
                        onDismiss = { dismiss() },
                        onUnlinkButtonClick = {
                            setFragmentResult(REQUEST_KEY_UNLINK, bundleOf(RESULT_UNLINK to true))
                            dismiss()
                        },
                        onCloseButtonClick = { dismiss() },
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "FlexbenBlockPairingBottomSheet"
        const val REQUEST_KEY_UNLINK = "flexben_block_pairing_unlink"
        const val RESULT_UNLINK = "result_unlink"

        fun show(fragmentManager: FragmentManager) {
            // Does nothing when a sheet under this tag is already in the manager, so repeated
            // calls do not stack dialogs.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                FlexbenBlockPairingBottomSheetFragment().show(fragmentManager, TAG)
            }
        }
    }
}
