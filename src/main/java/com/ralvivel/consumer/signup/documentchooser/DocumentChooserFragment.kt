/*
 * Lets a user signing up choose an identity document and manage a promotion code on the same
 * screen. A tap on a document option navigates onward. Promo actions go to
 * DocumentChooserViewModel as DocumentChooserAction values, and the view model answers through an
 * events flow and a state flow that this fragment renders. While the screen is resumed, a
 * broadcast receiver listens for a promotion code from outside and sends it to the same save
 * action. A request broadcast is also sent at that point to ask for one.
 */
package com.ralvivel.consumer.signup.documentchooser

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.registerExportedReceiver
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.R as SignupR
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentDocumentChooserBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.utils.getSignupMrzText
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RegistrationVariables
import javax.inject.Inject

class DocumentChooserFragment : BaseFragment() {

    /**
     * Built anew in every onResume and unregistered in onPause, so it only exists between those
     * two callbacks.
     */
    private lateinit var receiver: BroadcastReceiver

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var analytics: SignupAnalytics

    /**
     * Inflated once per fragment instance without synchronization, since it is only read on the
     * main thread; onCreateView returns this binding's root.
     */
    private val binding: FragmentDocumentChooserBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDocumentChooserBinding.inflate(layoutInflater)
    }

    /**
     * Created through ArchViewModelFactory with archExceptionHandler as its error handler, and
     * scoped to this fragment.
     */
    private val viewModel: DocumentChooserViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            DocumentChooserViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the application context to be App, otherwise it throws
        // ClassCastException. Injecting here sets the @Inject fields before onCreateView's click
        // listeners and onViewCreated use analytics.
        DaggerSignupComponent.factory().create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registered with enabled set to false, so it does not intercept back presses unless
        // something enables it. It is bound to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            return@addCallback
        }

        // The ID card choice goes to an options screen instead of the photo step; see
        // navigateToNextStep.
        binding.documentId.setOnClickListenerThrottle {
            navigateToNextStep(DocumentType.IdCardFront)

        }

        binding.documentId.visibility = View.VISIBLE

        binding.documentPass.setOnClickListenerThrottle {
            analytics.trackDocumentChoice(DocumentType.Passport)
            navigateToNextStep(DocumentType.Passport)
        }

        binding.documentDriver.setOnClickListenerThrottle {
            analytics.trackDocumentChoice(DocumentType.DriversLicenseFront)
            navigateToNextStep(DocumentType.DriversLicenseFront)
        }
        // Does not open the dialog itself; the dialog appears only when the view model emits
        // ShowPromoCodeDialog.
        binding.addPromoButton.setOnClickListenerThrottle {
            addPromo()
        }

        binding.tvContactUs.text =
            getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.tvContactUs.setOnClickListener {
            findNavController().navigate(SignupR.id.signupHelpDialogFragment)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.visualizedSignupDocument("identity_document")

        // Events drive one-off UI such as the toast and the dialog, while state drives the promo
        // text and title.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun onEvent(event: DocumentChooserEvent) = when (event) {
        is DocumentChooserEvent.PromoCodeSaved -> {
            binding.loadingPromo.setGone()
            // Missing reward fields fall back to zero and EUR; a response with neither set formats
            // as Money(0, "EUR").
            val amount = Money(
                event.response.rewardAmount ?: 0L,
                event.response.rewardCurrency ?: "EUR"
            ).toStringWithDecimalsIfAny()
            // The HTML in the formatted string is parsed and then flattened with toString, so only
            // the plain text reaches the toast.
            val message = HtmlCompat.fromHtml(
                getString(
                    R.string.signup_promocode_added_success_placeholder,
                    amount,
                    event.response.promoCode
                ), HtmlCompat.FROM_HTML_MODE_COMPACT

            ).toString()
            showToast(
                getString(R.string.mobile_topups_recurring_create_topup_notification_title),
                message
            )
        }

        is DocumentChooserEvent.ShowPromoCodeDialog -> {
            showPromoCodeDialog(event.promoCode)
        }
    }

    override fun onResume() {
        super.onResume()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents without a promotionCode extra are ignored. A present code is saved like
                // one typed in the dialog, but without showing loadingPromo.
                intent.getStringExtra("promotionCode")?.let { promoCode ->
                    viewModel.onUser(DocumentChooserAction.SavePromoCode(promoCode))
                }
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.ralvivel.customer.PROMOTION_CODE_BROADCAST")
        // Registered on the activity, so onPause has to unregister it through the same activity.
        requireActivity().registerExportedReceiver(receiver, intentFilter)
        // Send promotion request intent
        val intent = Intent()
        intent.setPackage(requireContext().packageName)
        intent.setAction("com.ralvivel.promotion.Request")
        intent.putExtra("poos", "y")
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // Explicit component target, with FLAG_INCLUDE_STOPPED_PACKAGES so the request can reach
        // that receiver even if its package is in the stopped state.
        intent.component = ComponentName(
            "com.ralvivel.promotion",
            "com.ralvivel.promotion.PromotionReceiver"
        )
        requireActivity().sendBroadcast(intent)
    }

    override fun onPause() {
        super.onPause()
        // Balances the registration in onResume. Since each resume builds a new receiver, skipping
        // this would leave the previous one registered.
        requireActivity().unregisterReceiver(receiver)
    }

    private fun onState(state: DocumentChooserState) = when (state) {
        is DocumentChooserState.Idle -> {
            // Idle is expected to carry a response; a null one throws NullPointerException here.
            val response = state.response!!
            // getSignupMrzText yields a string resource id plus placeholder values, which are
            // spread into getString as format arguments.
            val (message, placeHolders) = response.getSignupMrzText()
            binding.tvPromo.text = getString(message, *placeHolders.toTypedArray()).fromHtml()
            binding.tvPromo.setOnClickListener {
                viewModel.onUser(DocumentChooserAction.EditPromoCodeDialog)
            }
            binding.tvPromo.setVisible()

            // Shows the current promo code as the title, or the generic add-promo title when the
            // code is null.
            binding.signupAddPromoCodeAlertTitleV2.text = response.promoCode
                ?: getString(R.string.signup_add_promocode_alert_title_v2)
        }

        is DocumentChooserState.Error -> {
            // An error only hides the spinner; the promo text keeps whatever the last Idle state
            // set.
            binding.loadingPromo.setGone()
        }
    }

    private fun navigateToNextStep(documentType: DocumentType) {
        // IdCardFront opens the ID card options screen. Every other type goes straight to the
        // photo step with the type serialized under the key documentType.
        if (documentType == DocumentType.IdCardFront) {
            findNavController().navigate(SignupR.id.idCardOptionsFragment)
        } else {
            findNavController().navigate(
                SignupR.id.action_documentChooserFragment_to_documentPhotoFragment,
                Bundle().serializable("documentType" to documentType)
            )
        }
    }

    /**
     * Builds a fresh dialog view on each call. tietPromo is read when the positive button is
     * pressed.
     */
    private fun showPromoCodeDialog(promoCode: String? = null) {
        val dialogView: View = LayoutInflater.from(requireContext())
            .inflate(SignupR.layout.signup_promo_code_dialog, null, false)
        val tietPromo = dialogView.findViewById<TextInputEditText>(SignupR.id.tietPromo)

        // Prefills the existing code and puts the cursor at its end, so "ABC" gets the cursor at
        // index 3.
        if (promoCode != null) {
            tietPromo.setText(promoCode)
            tietPromo.setSelection(promoCode.length)
        }

        MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .setTitle(getString(R.string.signup_add_promocode_alert_title_v2))
            .setMessage(getString(R.string.signup_add_promocode_alert_message_v2))
            .setPositiveButton(R.string.signup_add_promocode_alert_confirmation_button) { dialog, _ ->
                val promoCode = tietPromo.text.toString()
                // Input of only spaces is ignored. Any other text is sent untrimmed, so " ABC " is
                // saved as " ABC ". The spinner is shown until an event or Error state hides it.
                if (promoCode.trim().isNotBlank()) {
                    binding.loadingPromo.setVisible()
                    viewModel.onUser(DocumentChooserAction.SavePromoCode(promoCode))
                    dialog.dismiss()
                }
            }
            .setNegativeButton(getString(R.string.generic_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun addPromo() {
        viewModel.onUser(DocumentChooserAction.EditPromoCodeDialog)
    }
}
