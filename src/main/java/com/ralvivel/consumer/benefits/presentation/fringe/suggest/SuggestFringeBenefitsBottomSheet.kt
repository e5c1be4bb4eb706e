/*
 * Shows a bottom sheet, opened at full height, that invites the user to suggest their company for
 * fringe benefits, with an image, an HTML-formatted title and a message. Dependencies are injected
 * in onAttach, before onCreateView reads the session config and wires the buttons. The suggest
 * button logs an event, opens the configured suggestion URL and dismisses. The not-now button logs
 * a different event and dismisses. Callers use the companion show, which opens at most one sheet
 * per fragment manager.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.suggest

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
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class SuggestFringeBenefitsBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: FringeAnalytics
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Inflated on first access, which happens in onCreateView. NONE skips locking, so access must
     * stay on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentSuggestWelfareBottomSheetBinding.inflate(layoutInflater) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onCreateView, which reads sessionVariables and whose
        // handlers use analytics; the lateinit fields would throw if read earlier.
        DaggerBenefitsComponent
                .factory()
                .create((requireContext().applicationContext as App).appComponent)
                .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forces the sheet open at full height rather than a collapsed peek.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val benefitsImage = ContextCompat.getDrawable(requireContext(), R.drawable.img_benefits)
        val title = getString(R.string.welfare_fringe_suggestion_bottomsheet_title).fromHtml()
        val message = getString(R.string.welfare_fringe_suggestion_bottomsheet_message)
        // Read once when the view is built. The click handler captures this value, so a later
        // config change does not reach an open sheet.
        val suggestCompanyUrl = sessionVariables.config.fringeBenefit?.suggestCompanyUrl

        binding.apply {
            image.setImageDrawable(benefitsImage)
            mealVouchersSuggestionBottomsheetTitleV2.text = title
            mealVouchersSuggestionBottomsheetMessageV2.text = message
            mealVoucherCompanySuggestButtonTitle.setOnClickListenerThrottle {
                analytics.suggestCompanyFromBottomSheet()
                // A failure to parse the URL or start the activity is only logged, so the sheet
                // still dismisses below.
                try {
                    val link = suggestCompanyUrl?.let { Uri.parse(it) }
                    startActivity(
                        Intent(Intent.ACTION_VIEW, link)
                    )
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
                dismiss()
            }
            genericNotNow.setOnClickListenerThrottle {
                analytics.suggestCompanyNotNow()
                dismiss()
            }
        }

        return binding.root
    }

    companion object {
        private const val TAG = "SUGGEST_FRINGE_BENEFITS"

        private fun newInstance(): SuggestFringeBenefitsBottomSheet {
            return SuggestFringeBenefitsBottomSheet()
        }

        fun show(fragmentManager: FragmentManager) {
            // If a sheet is already registered under TAG, the call does nothing, so repeated calls
            // cannot stack sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
