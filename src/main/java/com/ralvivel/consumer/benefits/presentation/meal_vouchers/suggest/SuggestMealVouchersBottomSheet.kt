/*
 * Shows a bottom sheet, opened fully expanded, that promotes meal vouchers with an image, an
 * HTML-formatted title and a message. Dependencies are injected in onAttach from a Dagger
 * component built on the application's component, so they exist before onCreateView reads them.
 * The suggest button records an analytics event, opens the configured company-suggestion URL with
 * a view intent and dismisses. The "not now" button records its own event and dismisses. Callers
 * go through the companion's show, which skips adding a second sheet under the same tag.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.benefits.databinding.FragmentSuggestWelfareBottomSheetBinding
import com.ralvivel.consumer.benefits.presentation.di.DaggerBenefitsComponent
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App

import javax.inject.Inject

import timber.log.Timber

class SuggestMealVouchersBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: MealVouchersAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Created on first access in onCreateView and reused after that; its root becomes the sheet's
     * content.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSuggestWelfareBottomSheetBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "SUGGEST_MEAL_VOUCHERS"

        private fun newInstance(): SuggestMealVouchersBottomSheet {
            return SuggestMealVouchersBottomSheet()
        }

        /**
         * A new sheet is added only when no fragment is registered under TAG, so a repeated call
         * while one is registered does nothing.
         */
        fun show(fragmentManager: FragmentManager) {
            with(fragmentManager) {
                val fragment = findFragmentByTag(TAG)
                if (fragment == null) {
                    val dialog = newInstance()
                    dialog.show(fragmentManager, TAG)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must run before onCreateView uses analytics and sessionVariables; the cast
        // requires the application context to be an App.
        DaggerBenefitsComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Sets the behavior to expanded so the sheet opens at full height rather than its collapsed
     * peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState)).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val image = ContextCompat.getDrawable(requireContext(), R.drawable.img_meal_voucher)
        val title = getString(R.string.meal_vouchers_suggestion_bottomsheet_title_v2).fromHtml()
        val message = getString(R.string.meal_vouchers_suggestion_bottomsheet_message_v2)
        // Null when the config has no meal voucher entry or no suggestion URL.
        val suggestUrl = sessionVariables.config.mealVouchers?.suggestCompanyUrl

        binding.image.setImageDrawable(image)
        binding.mealVouchersSuggestionBottomsheetTitleV2.text = title
        binding.mealVouchersSuggestionBottomsheetMessageV2.text = message

        binding.mealVoucherCompanySuggestButtonTitle.setOnClickListenerThrottle {
            analytics.suggestCompanyFromBottomSheet()
            try {
                // A null URL yields an intent with no data; if starting it throws, the error is
                // only logged and the sheet is still dismissed below.
                startActivity(Intent(Intent.ACTION_VIEW, suggestUrl?.let { Uri.parse(it) }))
            } catch (error: Exception) {
                Timber.e(error)
            }
            dismiss()
        }

        binding.genericNotNow.setOnClickListenerThrottle {
            analytics.suggestCompanyNotNow()
            dismiss()
        }

        return binding.root
    }
}
