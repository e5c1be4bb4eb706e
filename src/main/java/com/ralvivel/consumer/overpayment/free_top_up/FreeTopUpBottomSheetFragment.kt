/*
 * Hosts FreeTopUpBottomSheet in a Material bottom sheet dialog. Got it dismisses the dialog, and
 * Learn more runs the optional FAQ callback and then dismisses.
 */
package com.ralvivel.consumer.overpayment.free_top_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.compose.content

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.theme.SatisTheme

class FreeTopUpBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The callback is kept only in this field and not in the arguments, so after the system
     * recreates the fragment it is null and Learn more just dismisses.
     */
    private var onFaqClicked: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            FreeTopUpBottomSheet(
                onLearnMorePress = {
                    onFaqClicked?.invoke()
                    dismiss()
                },
                onGotItPress = { dismiss() },
            )
        }
    }

    /**
     * This is called on an existing instance: it sets the callback and returns the same fragment
     * for chaining, so it must run before the sheet is shown.
     */
    fun newInstance(onFaqClicked: (() -> Unit)? = null) = apply {
        this.onFaqClicked = onFaqClicked
    }

    companion object {
        const val TAG = "FREE_TOP_UP_BOTTOM_SHEET"
    }
}
