/*
 * Bottom sheet that shows a business fee on a Compose screen. The fee text and pay-now flag travel
 * in the fragment arguments, while the FAQ callback is held only in a field.
 */
package com.ralvivel.consumer.overpayment.business_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.theme.SatisTheme

class BusinessUpFeeBottomSheetFragment : BottomSheetDialogFragment() {
  internal var onFaqClicked: (() -> Unit)? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = content {
    SatisTheme {
      // Missing arguments fall back to false and an empty fee.
      val isPayNow = arguments?.getBoolean(IS_PAY_NOW, false) ?: false
      val fee = arguments?.getString(FEE, "") ?: ""
      BusinessUpFeeBottomSheet(
        fee,
        {
          // A FAQ click runs the callback before closing, and a null callback just closes the
          // sheet.
          onFaqClicked?.invoke()
          dismiss()
        },
        { dismiss() },
        isPayNow,
      )
    }
  }

  /**
   * An instance method, not a factory: it fills this fragment's arguments and callback and returns
   * the same fragment, so call it on a new instance before showing it.
   */
  fun newInstance(
    fee: String,
    isPayNow: Boolean,
    onFaqClicked: (() -> Unit)? = null,
  ) = apply {
    arguments =
      Bundle()
        .serializable(FEE to fee)
        .serializable(IS_PAY_NOW to isPayNow)
    this.onFaqClicked = onFaqClicked
  }

  companion object {
    const val TAG = "BUSINESS_UP_FEE_BOTTOM_SHEET_FRAGMENT"

    private const val IS_PAY_NOW = "IS_PAY_NOW"
    private const val FEE = "FEE"
  }
}
