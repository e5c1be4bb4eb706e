/*
 * Shows a Material alert dialog whose title and message come from the fragment's arguments. show
 * builds the instance through newInstance and adds it to the given FragmentManager under a fixed
 * tag. Keeping the strings in arguments rather than in fields lets the dialog rebuild with the
 * same text when the fragment is recreated.
 */
package com.ralvivel.customer.feedback

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Tells the user that something went through: a title and a description, until the caller dismisses it
 * or the user closes it.
 */
class FeedbackConfirmedDialogFragment : AppCompatDialogFragment() {

    /**
     * requireArguments throws when the fragment was created without newInstance, because then no
     * bundle is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setMessage(requireArguments().getString(ARG_DESCRIPTION))
            .create()

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val TAG = "FEEDBACK_CONFIRMED_DIALOG"

        fun newInstance(title: String, description: String) = FeedbackConfirmedDialogFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_DESCRIPTION to description)
        }

        fun show(fragmentManager: FragmentManager, title: String, description: String) {
            newInstance(title, description).show(fragmentManager, TAG)
        }
    }
}
