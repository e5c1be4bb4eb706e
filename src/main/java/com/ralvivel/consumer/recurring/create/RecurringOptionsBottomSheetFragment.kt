/*
 * Shows a bottom sheet with a description read from its arguments and two buttons, edit and
 * delete, whose clicks are forwarded to the host through OnRecurringOptionsListener. Callers go
 * through the companion's show, which reuses a sheet already added under TAG or creates a new one,
 * stores the description in the arguments and shows it. onAttach casts the host context to the
 * listener, so a host that does not implement it makes attaching throw ClassCastException. Each
 * button calls the listener first and then dismisses the sheet.
 */
package com.ralvivel.consumer.recurring.create

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.contacts.databinding.FragmentRecurringOptionsBinding
import com.ralvivel.consumer.extensions.string
import kotlin.LazyThreadSafetyMode

class RecurringOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Inflated on first access in onCreateView from the fragment's own layoutInflater, so the same
     * binding is returned as the root every time; NONE skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRecurringOptionsBinding.inflate(
            layoutInflater
        )
    }
    private lateinit var recurringOptionsListener: OnRecurringOptionsListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        recurringOptionsListener = context as OnRecurringOptionsListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // requireArguments throws if no arguments were set, so the sheet must be created through
        // show, which always sets them.
        binding.mobileTopupsRecurringTopupPaymentAmountAlertMessage.setText(
            requireArguments().getString(DESCRIPTION)
        )

        binding.genericEdit.setOnClickListener {
            recurringOptionsListener.onEditRecurring()
            // Allowing state loss lets the dismiss go through even when the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }

        binding.genericDelete.setOnClickListener {
            recurringOptionsListener.onDeleteRecurring()
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialog.dismiss()
    }

    companion object {
        private const val DESCRIPTION = "DESCRIPTION"
        private const val TAG = "REQ_OPTIONS"

        private fun newInstance(): RecurringOptionsBottomSheetFragment {
            return RecurringOptionsBottomSheetFragment()
        }

        fun show(fragmentManager: FragmentManager, description: String) {
            // Keeps a sheet already added under TAG as it is, otherwise creates one, so repeated
            // calls do not stack sheets.
            val bottomSheetFragment = fragmentManager.findFragmentByTag(
                TAG
            ) as BottomSheetDialogFragment? ?: newInstance()
            // An added sheet is left untouched, so its arguments are not replaced and it keeps the
            // first description.
            if (bottomSheetFragment.isAdded) return
            val bundle = Bundle()
            bottomSheetFragment.arguments = bundle.string(DESCRIPTION to description)
            bottomSheetFragment.show(fragmentManager, TAG)
        }
    }
}
