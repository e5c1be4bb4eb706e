package com.ralvivel.customer.newpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the help page whose address comes in the "url" argument; without one the sheet stays
 * blank.
 */
class InfoBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            arguments?.getString("url")?.let { loadUrl(it) }
        }
}
