/*
 * Bottom sheet that only inflates its fixed layout and has no code of its own.
 */
package com.ralvivel.consumer.postalslip

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PostalSlipHelpReasonDialogFragment : BottomSheetDialogFragment(R.layout.fragment_postal_slip_help_reason)
