/*
 * Shows a bottom sheet with two PagoPa choices and reports the picked one back through the
 * Fragment Result API. Callers open it with the companion show, which does nothing if a fragment
 * with the same tag is already attached. The dialog opens fully expanded, and its view hosts
 * Compose header, option and footer composables. Choosing an option posts a bundle under
 * REQUEST_KEY that holds a PagoPaOptionsDestination under DESTINATION_KEY, then dismisses. The
 * footer action only dismisses, so listeners get no result in that case.
 */
package com.ralvivel.consumer.services

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.services.databinding.FragmentPagoPaOptionsDialogBinding
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.services.ui.PagoPaPaymentBottomSheetContent
import com.ralvivel.shared.services.ui.PagoPaPaymentBottomSheetFooter
import com.ralvivel.shared.services.ui.PagoPaPaymentBottomSheetHeader
import kotlin.LazyThreadSafetyMode

class PagoPaOptionsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Inflated on first access and then kept for this fragment instance; NONE skips the lazy lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPagoPaOptionsDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forces the sheet fully open, so both options show without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root.also {
        // The XML layout only supplies a Compose host, and every visible item is drawn here.
        binding.bottomSheetContent.setContent {
            SatisTheme {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PagoPaPaymentBottomSheetHeader()
                    PagoPaPaymentBottomSheetContent(
                        {
                            // The enum goes into the bundle as a Serializable, so the listener has
                            // to read DESTINATION_KEY back as that type.
                            setFragmentResult(
                                REQUEST_KEY,
                                bundleOf(
                                    DESTINATION_KEY to PagoPaOptionsDestination.NEW_PAYMENT,
                                ),
                            )
                            // Dismissing only after the result is set lets the caller's listener
                            // receive the choice.
                            dismiss()
                        },
                        {
                            setFragmentResult(
                                REQUEST_KEY,
                                bundleOf(
                                    DESTINATION_KEY to PagoPaOptionsDestination.PAYMENT_HISTORY,
                                ),
                            )
                            dismiss()
                        },
                    )
                    // Closing from the footer sends no result, so the caller sees no destination.
                    PagoPaPaymentBottomSheetFooter(
                        {
                            dismiss()
                        },
                    )
                }
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "PAGO_PA_OPTIONS_RESULT_KEY"
        const val DESTINATION_KEY = "PAGO_PA_OPTIONS_DESTINATION_KEY"
        private const val TAG = "PAGO_PA_OPTIONS_DIALOG_FRAGMENT"

        private fun newInstance() = PagoPaOptionsDialogFragment()

        fun show(fragmentManager: FragmentManager) {
            // The tag lookup stops repeated calls from stacking duplicate sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
