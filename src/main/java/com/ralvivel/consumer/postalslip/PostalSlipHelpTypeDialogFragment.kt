/*
 * Help bottom sheet whose subtitle is an HTML string resource turned into styled text through
 * fromHtml, set when the view is created.
 */
package com.ralvivel.consumer.postalslip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.postalslip.databinding.FragmentPostalSlipHelpTypeBinding

import kotlin.LazyThreadSafetyMode

class PostalSlipHelpTypeDialogFragment : BottomSheetDialogFragment(R.layout.fragment_postal_slip_help_type) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is discarded, and the binding root below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // NONE skips locking, because the binding is created and used only within this call on the
        // main thread.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            FragmentPostalSlipHelpTypeBinding.inflate(layoutInflater)
        }

        // SPANNABLE
        binding.subtitle.text = getString(com.ralvivel.consumer.resources.R.string.postal_slip_help_type_hint).fromHtml()

        return binding.root
    }
}
