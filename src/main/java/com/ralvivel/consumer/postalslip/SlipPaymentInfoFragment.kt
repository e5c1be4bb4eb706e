/*
 * Bottom sheet that shows a postal slip's ID and CC under a payment detail message. show adds it
 * under the CREDIT_INFO tag unless a fragment with that tag is already present. newInstance passes
 * id and cc through the arguments bundle, and onCreateView reads them back from there.
 */
package com.ralvivel.consumer.postalslip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.postalslip.databinding.FragmentPaySlipInfoBinding
import com.ralvivel.consumer.resources.R
import kotlin.LazyThreadSafetyMode

class SlipPaymentInfoFragment : BottomSheetDialogFragment() {

    /**
     * Inflated lazily from the fragment's layoutInflater with no thread locking. The same binding
     * is kept for the life of the fragment instance.
     */
    private val binding: FragmentPaySlipInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPaySlipInfoBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The resource text goes through fromHtml and then toString, so only the plain characters
        // of the result are shown.
        binding.message.text =
            context?.getText(R.string.postal_slip_payment_detail_message).toString().fromHtml().toString()
        binding.operationDetails.text =
            context?.getText(R.string.pagopa_payment_detail_title).toString()

        // A missing id or cc argument shows as "ID: null" or "CC: null", because string templates
        // print null as the text null.
        binding.slipId.text = "ID: ${arguments?.getString("id")}"
        binding.slipCc.text = "CC: ${arguments?.getString("cc")}"

        return binding.root
    }

    companion object {
        fun show(fragmentManager: FragmentManager, id: String?, cc: String?) {
            // While a sheet with this tag is attached, further calls do nothing.
            if (fragmentManager.findFragmentByTag("CREDIT_INFO") == null) {
                newInstance(id, cc).show(fragmentManager, "CREDIT_INFO")
            }
        }
        private fun newInstance(id: String?, cc: String?): SlipPaymentInfoFragment =
            SlipPaymentInfoFragment().apply { arguments = bundleOf("id" to id, "cc" to cc) }
    }
}
