/*
 * Shows a bottom sheet about extra gift card cashback, filled from the session config and a names
 * string passed in the arguments. Callers open it through the companion's show, which stores the
 * names in the argument bundle and skips creation when a fragment with the same tag already
 * exists. onAttach injects the dependencies that onCreateView later reads. The button opens the
 * budget home screen and closes the sheet.
 */
package com.ralvivel.customer.newpayment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.DialogAmazonExtraCashbackInfoBinding
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class AmazonExtraCashbackInfoBottomSheet: BottomSheetDialogFragment() {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var junction: Junction

    companion object {
        private const val NAMES = "NAMES"
        private const val TAG = "AmazonExtraCashbackInfoBottomSheet"

        private fun newInstance(): AmazonExtraCashbackInfoBottomSheet =
            AmazonExtraCashbackInfoBottomSheet()

        /**
         * Returns the new sheet, or null when a fragment under TAG is already in the manager, so
         * repeated calls do not stack duplicate sheets.
         */
        fun show(fragmentManager: FragmentManager, names: String): AmazonExtraCashbackInfoBottomSheet? {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val bottomSheet = newInstance()
                bottomSheet.arguments = Bundle().string(NAMES to names)
                bottomSheet.show(fragmentManager, TAG)
                return bottomSheet
            }
            return null
        }
    }

    /**
     * Unsynchronized lazy inflation on first access from onCreateView, so it must be read on one
     * thread only.
     */
    private val binding: DialogAmazonExtraCashbackInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogAmazonExtraCashbackInfoBinding.inflate(layoutInflater)
    }

    private val names: String by lazy {
        // Throws if the fragment was created without show, because the arguments or the NAMES key
        // would then be missing.
        arguments?.getString(NAMES)!!
    }

    /**
     * Injection has to run here, before onCreateView reads sessionVariables and junction, or those
     * lateinit fields would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Opens fully expanded instead of at the default peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.amazonGiftCardsBudgetIncreaseInfoTitle.text = getString(
            R.string.amazon_gift_cards_budget_increase_info_title,
            "${sessionVariables.config.amazonGiftCardsCashback?.discount}%",
            names
        )
        // The minimum balance falls back to 0 when the config has no cashback entry. The discount
        // gets a percent sign, as in the title.
        binding.amazonGiftCardsBudgetIncreaseInfoMessage.text = getString(
            R.string.amazon_gift_cards_budget_increase_info_message,
            Money(sessionVariables.config.amazonGiftCardsCashback?.minBalance ?: 0L)
                .toStringWithDecimalsIfAny(),
            "${sessionVariables.config.amazonGiftCardsCashback?.discount}%",
            names
        )
        binding.amazonGiftCardsBudgetIncreaseInfoButton.setOnClickListenerThrottle {
            startActivity(junction.budget.home)
            // Allowing state loss avoids an exception if the state was already saved once the new
            // activity started.
            dismissAllowingStateLoss()
        }

        return binding.root
    }

}
