/*
 * Shows a bottom sheet of ways to add money, chosen from top-up availability data. On view
 * creation it starts collecting the view model's bottom-sheet state flow, then asks the view model
 * to load data. Loading shows a loader, Error closes the sheet and shows a generic error dialog,
 * and SetBottomSheetData hides the loader and sets up the buttons. An underage flag from the
 * fragment arguments switches to a single request-to-friend action. Otherwise each of three top-up
 * options appears only when its availability is "AVAILABLE", and an empty state replaces the
 * buttons when none are.
 */
package com.ralvivel.consumer.extracashback.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extracashback.databinding.FragmentIncreaseExtraCashbackBottomSheetBinding
import com.ralvivel.consumer.extracashback.di.DaggerExtraCashbackComponent
import com.ralvivel.consumer.extracashback.model.ExtraCashbackAction
import com.ralvivel.consumer.extracashback.model.ExtraCashbackBsState
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.underage.UnderageAnalytics
import java.io.Serializable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class IncreaseExtraCashbackBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Inflated once, on first access, from the fragment's layoutInflater; NONE skips locking, so
     * all access must stay on the main thread, where lifecycle and click callbacks run.
     */
    private val binding: FragmentIncreaseExtraCashbackBottomSheetBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        FragmentIncreaseExtraCashbackBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment; the factory gets the application, this fragment and the exception
     * handler reference along with the class to build.
     */
    private val viewModel: ExtraCashbackViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            ExtraCashbackViewModel::class.java
        )
    }

    /**
     * Read lazily so the arguments are present by first use; newInstance always sets them, and the
     * flag falls back to false when the key is missing.
     */
    private val isUnderage: Boolean by lazy {
        requireArguments().getBoolean(IS_UNDERAGE, false)
    }

    @Inject
    lateinit var underageAnalytics: UnderageAnalytics

    /**
     * Injection must finish here, before any click handler reaches underageAnalytics; the cast
     * throws if the application context is not App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentBuilder = DaggerExtraCashbackComponent.factory()
        val app = activity?.applicationContext as App
        val appComponent = app.appComponent

        componentBuilder.create(appComponent).inject(this)
    }

    /**
     * Forces the sheet to open fully expanded instead of at peek height; the cast assumes the base
     * class builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            return (this as BottomSheetDialog).apply {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is created but discarded; the lazily inflated binding root is what
        // the dialog shows.
        return super.onCreateView(inflater, container, savedInstanceState).apply { return binding.root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is registered before the init action, so states emitted in response to it
        // reach onState.
        collectFlowWithLifecycle(viewModel.bSstate, ::onState)
        viewModel.onUser(ExtraCashbackAction.InitIncreaseBottomSheetData)
    }

    private fun onState(state: ExtraCashbackBsState) {
        when (state) {
            is ExtraCashbackBsState.Loading -> binding.loader.show()
            is ExtraCashbackBsState.Error -> {
                // The error dialog goes to the activity's fragment manager because this sheet is
                // being dismissed.
                dismiss()
                ErrorDialogFragment.newInstance(
                    getString(com.ralvivel.consumer.resources.R.string.error_generic),
                    "none",
                    resources.getString(com.ralvivel.consumer.resources.R.string.error_generic_title)
                ).show(requireActivity().supportFragmentManager, "ERROR")
            }

            is ExtraCashbackBsState.SetBottomSheetData -> {
                binding.loader.hide()
                setUpView(binding, state.ibanList, state.data)
            }
        }
    }

    private fun setUpView(
        binding: FragmentIncreaseExtraCashbackBottomSheetBinding,
        ibanList: List<MultiIbanResponse>,
        topUpDetailsResponse: TopUpDetailsResponse,
    ) = with(binding) {

        // Underage users get only the request-to-friend action; both top-up buttons are hidden.
        if (isUnderage) {
            // Underage users can only ask friends for money
            buttonsLayout.visibility = View.VISIBLE
            genericCancel.setOnClickListenerThrottle { dismissAllowingStateLoss() }
            liquidityBottomSheetInstantTopUp.visibility = View.GONE
            liquidityBottomSheetTopUpBank.visibility = View.GONE
            liquidityBottomSheetIncreaseBudget.visibility = View.VISIBLE
            liquidityBottomSheetIncreaseBudget.text =
                getString(com.ralvivel.consumer.resources.R.string.liquidity_bottom_sheet_request_to_friend)

            liquidityBottomSheetIncreaseBudget.setOnClickListenerThrottle {
                underageAnalytics.requestMoneyToFriend()

                // Builds the split-request screen with fixed extras: not a full split, amount 0
                // and the request-list origin flag set.
                val split = junction.contacts.split.apply {
                    putExtra("full", false)
                    putExtra("amount", 0)
                    putExtra("requestFrom", "empty")
                    putExtra("comingFromRequestsList", true)
                }

                startActivity(split)
            }

        } else {
            buttonsLayout.visibility = View.VISIBLE
            emptyStateLayout.visibility = View.GONE

            // Scheduled availability is read without a null check, while instant and inbound use
            // safe calls, so a missing instant or inbound entry counts as unavailable.
            val isIbanToWalletRechargeScheduledAvailable =
                topUpDetailsResponse.iban_to_wallet_scheduled.availability == "AVAILABLE"

            val isIbanToWalletRechargeInstantAvailable =
                topUpDetailsResponse.iban_to_wallet_instant?.availability == "AVAILABLE"

            val isIbanToWalletRechargeInboundAvailable =
                topUpDetailsResponse.iban_to_wallet_inbound?.availability == "AVAILABLE"

            liquidityBottomSheetIncreaseBudget.visibility =
                if (isIbanToWalletRechargeScheduledAvailable) View.VISIBLE else View.GONE
            // Opens the budget home screen in budget-editing mode through the MODIFY_BUDGET extra.
            liquidityBottomSheetIncreaseBudget.setOnClickListenerThrottle {
                val home = (requireActivity() as BaseActivity).junction.budget.home.apply {
                    putExtra("MODIFY_BUDGET", true)
                }
                startActivity(home)
            }
            liquidityBottomSheetInstantTopUp.visibility =
                if (isIbanToWalletRechargeInstantAvailable) View.VISIBLE else View.GONE
            liquidityBottomSheetInstantTopUp.setOnClickListenerThrottle {
                handleInstant(topUpDetailsResponse, ibanList)
            }
            liquidityBottomSheetTopUpBank.visibility =
                if (isIbanToWalletRechargeInboundAvailable) View.VISIBLE else View.GONE

            liquidityBottomSheetTopUpBank.setOnClickListenerThrottle {
                // Availability is checked again at click time; the button is only visible when it
                // already passed, so the error branch is reached only if the data says otherwise.
                if (topUpDetailsResponse.iban_to_wallet_inbound?.availability == "AVAILABLE") {
                    // A configuration reporting "ISSUED" leads to the personal IBAN details; any
                    // other value, or a missing configuration, leads to the bank-transfer screen.
                    val isPersonalIbanEligible =
                        topUpDetailsResponse.iban_to_wallet_inbound?.configuration?.personalIbanEligibility == "ISSUED"
                    if (isPersonalIbanEligible) {
                        startActivity((requireActivity() as BaseActivity).junction.personalIban.personalDetail)
                    } else {
                        startActivity((requireActivity() as BaseActivity).junction.budget.bankTransfer)
                    }
                } else {
                    ErrorDialogFragment.newInstance(
                        this@IncreaseExtraCashbackBottomSheetFragment.getString(com.ralvivel.consumer.resources.R.string.error_generic),
                        "none",
                        liquidityBottomSheetTopUpBank.resources.getString(com.ralvivel.consumer.resources.R.string.error_generic_title)
                    ).show(requireActivity().supportFragmentManager, "ERROR")
                }
            }
            genericCancel.setOnClickListenerThrottle { dismissAllowingStateLoss() }

            // For example, scheduled "AVAILABLE" with instant and inbound absent shows only the
            // increase-budget button; if none of the three is available, the empty state replaces
            // the whole button group.
            if (!isIbanToWalletRechargeScheduledAvailable
                && !isIbanToWalletRechargeInstantAvailable
                && !isIbanToWalletRechargeInboundAvailable
            ) {
                emptyStateLayout.visibility = View.VISIBLE
                buttonsLayout.visibility = View.GONE
                // The empty-state action opens budget home without the MODIFY_BUDGET extra.
                liquidityIncreaseActionsEmptyActionTitle.setOnClickListenerThrottle {
                    startActivity((requireActivity() as BaseActivity).junction.budget.home)
                }
            }
        }
    }

    /**
     * Availability here comes from isInstantTopUpAvailable rather than the availability string
     * used for the button's visibility; if it is not true, or the response is null, a generic
     * error dialog is shown.
     */
    private fun handleInstant(
        topUpDetailsResponse: TopUpDetailsResponse?,
        ibanList: List<MultiIbanResponse>
    ) {
        if (topUpDetailsResponse?.isInstantTopUpAvailable() == true) {

            // The current user, taken from session data as a contact, becomes the payment's
            // counterpart and supplies its image.
            val me = viewModel.sessionVariables.profile.currentUserAsContact
            val image = me.image

            val intent = (requireActivity() as BaseActivity).junction.budget.addMoney.apply {

                // me.ralvivelId!! throws when the current user has no ralvivelId.
                putExtra(
                    "PAYMENT_INFO",
                    PaymentInfo(
                        PaymentType.InstantTopUp,
                        PaymentOptions(),
                        PaymentData(
                            me.ralvivelId!!,
                            getString(com.ralvivel.consumer.resources.R.string.generic_instant_topup),
                            getString(com.ralvivel.consumer.resources.R.string.instant_top_up_text),
                            image,
                            me,
                        ),
                    )
                )

                // The cast throws at click time if the list implementation is not Serializable.
                putExtra("ARG_IBAN_LIST", ibanList as Serializable)
            }
            startActivity(intent)

        } else {
            ErrorDialogFragment.newInstance(
                getString(com.ralvivel.consumer.resources.R.string.error_generic),
                "none",
                resources.getString(com.ralvivel.consumer.resources.R.string.error_generic_title)
            ).show(requireActivity().supportFragmentManager, "ERROR")
        }
    }

    companion object {
        private const val TAG = "INCREASE_CASHBACK"
        private const val IS_UNDERAGE = "IS_UNDERAGE"

        /**
         * Private, so callers go through show; the flag is stored under IS_UNDERAGE, where the
         * lazy isUnderage reads it back.
         */
        private fun newInstance(isUnderage: Boolean) =
            IncreaseExtraCashbackBottomSheetFragment().apply {
                arguments = Bundle().boolean(IS_UNDERAGE to isUnderage)
            }

        /**
         * Underage defaults to false, which gives the top-up options; TAG is the fragment
         * transaction tag.
         */
        fun show(fragmentManager: FragmentManager, isUnderage: Boolean = false) =
            newInstance(isUnderage).show(fragmentManager, TAG)
    }
}
