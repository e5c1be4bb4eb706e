/*
 * Bottom sheet that opens fully expanded and shows payment details for the current PostalSlipFlow.
 * It reads the flow's shared uiModel and binds it to the layout. The content is set from an HTML
 * string resource, and the title is formatted with the name of the selected slip type. show guards
 * against duplicates with the "DETAIL" tag, which it shares with the client menu sheet.
 */
package com.ralvivel.consumer.postalslip

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.postalslip.databinding.FragmentPostalSlipInfoBinding

class PostalSlipInfoFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forces the expanded state, so the sheet opens at full height instead of its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // UI MODEL
        val uiModel = PostalSlipFlow.getInstance(requireContext()).uiModel

        // LAYOUT
        val binding: FragmentPostalSlipInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_postal_slip_info,
            null,
            false
        )

        // The layout reads the same uiModel object that PostalSlipFlow holds, not a copy made
        // here.
        binding.uiModel = uiModel

        // SPANNABLE
        binding.content.text = getString(com.ralvivel.consumer.resources.R.string.postal_slip_payment_detail_message).fromHtml()
        // If no type is selected, get() yields null, and null is passed as the format argument.
        binding.title.text = getString(
            com.ralvivel.consumer.resources.R.string.postal_slip_type_format,
            uiModel.type.get()?.name(requireContext())
        )

        return binding.root
    }

    companion object {

        // CONSTRUCTORS
        private fun newInstance() = PostalSlipInfoFragment()

        // DIALOG MANAGEMENT
        fun show(fragmentManager: FragmentManager) {
            // The tag is shared with PostalSlipClientMenuFragment, so while either sheet is on
            // this manager the call does nothing.
            if (fragmentManager.findFragmentByTag("DETAIL") == null) {
                newInstance()
                    .show(fragmentManager, "DETAIL")
            }
        }
    }
}
