/*
 * Shows the Compose FlexbenBlockBottomSheet inside a Material BottomSheetDialogFragment. The
 * companion show method adds the fragment under a fixed tag only when none is found, and
 * onCreateView returns a ComposeView that wraps the sheet in SatisTheme and routes both its button
 * and its dismissal to dismiss().
 */
package com.ralvivel.consumer.composables.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Fragment wrapper that displays [FlexbenBlockBottomSheet] as a modal bottom sheet overlay.
 *
 * ## Usage
 * ```kotlin
 * FlexbenBlockBottomSheetFragment.show(supportFragmentManager)
 * ```
 *
 */
class FlexbenBlockBottomSheetFragment : BottomSheetDialogFragment() {


    companion object {
        private const val TAG = "FlexbenBlockBottomSheet"

        /**
         * Shows the [FlexbenBlockBottomSheet] if it's not already displayed.
         *
         * @param fragmentManager The [FragmentManager] to show the dialog
         */
        fun show(fragmentManager: FragmentManager) {
            // A second call while a sheet is already attached under this tag adds nothing.
            val existingFragment = fragmentManager.findFragmentByTag(TAG)
            if (existingFragment == null) {
                FlexbenBlockBottomSheetFragment()
                    .show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view tree
            // lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SatisTheme {
                    // The sheet opens straight to full height, with no half-expanded stop.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // Keyed on the fragment, so recompositions pass the same lambda instances;
                    // both just close the dialog.
                    val onConfirm = remember(this@FlexbenBlockBottomSheetFragment) { { dismiss() } }
                    val onDismiss = remember(this@FlexbenBlockBottomSheetFragment) { { dismiss() } }

                    FlexbenBlockBottomSheet(
                        sheetState = sheetState,
                        onButtonClick = onConfirm,
                        onDismiss = onDismiss
                    )
                }
            }
        }
    }
}
