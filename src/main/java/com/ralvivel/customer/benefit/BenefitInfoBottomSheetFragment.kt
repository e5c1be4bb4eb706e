/*
 * Shows a bottom sheet where the user picks which wallet pays: the balance, meal vouchers or
 * welfare fringe, each with its amount and a badge on the preferred one. The companion's show
 * packs the caller's flags into the arguments and opens the sheet unless one with the same tag is
 * already attached. The view model owns the state: onViewCreated collects its state and events,
 * onState redraws all three rows, and row taps go back to viewModel.onWalletClick. Confirm writes
 * the selected wallet into the session profile and publishes WALLET_CHANGED, and the settings link
 * does the same when the settings screen returns RESULT_OK. Each call to dismiss also publishes
 * BENEFIT_CASHBACK_TAG.
 */
package com.ralvivel.customer.benefit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.BenefitInfoBottomSheetItemBinding
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.FragmentBenefitInfoBottomSheetBinding
import com.ralvivel.shared.profile.api.ProfileRepository
import javax.inject.Inject

class BenefitInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Fragment-manager tag that show checks, so a second call while the sheet is attached
         * opens nothing.
         */
        private const val TAG = "TAG"
        /**
         * Result key set by dismiss; its bundle holds the selected wallet's name as a String under
         * WALLET, or nothing when no wallet is selected.
         */
        const val BENEFIT_CASHBACK_TAG = "BENEFIT_CASHBACK_TAG"
        /**
         * Result key set on confirm and after a successful settings round trip; here WALLET holds
         * the PrimaryWalletType itself as a Serializable, not its name.
         */
        const val WALLET_CHANGED = "WALLET_CHANGED"
        const val WALLET = "WALLET"
        /**
         * ACCEPTS_MV through FROM_BNPL are the argument keys written by newInstance.
         */
        const val ACCEPTS_MV = "ACCEPTS_MV"
        const val ACCEPTS_FRINGE = "ACCEPTS_FRINGE"
        const val IS_GIFT_CARD = "IS_GIFT_CARD"
        const val FROM_BNPL = "FROM_BNPL"
        /**
         * Private so callers go through show and its duplicate check; the nullable gift-card and
         * BNPL flags are stored as given, null included.
         */
        private fun newInstance(
            acceptsMv: Boolean,
            acceptsFringe: Boolean,
            isGiftCard: Boolean?,
            isFromBnpl: Boolean?
        ): BenefitInfoBottomSheetFragment {
            return BenefitInfoBottomSheetFragment().apply {
                arguments = Bundle().serializable(
                    ACCEPTS_MV to acceptsMv,
                    ACCEPTS_FRINGE to acceptsFringe,
                    IS_GIFT_CARD to isGiftCard,
                    FROM_BNPL to isFromBnpl
                )
            }
        }

        /**
         * Does nothing if a fragment tagged TAG is already in the manager. isGiftCard defaults to
         * false, and the non-null fromBnpl is passed on as the nullable isFromBnpl.
         */
        fun show(
            fragmentManager: FragmentManager,
            acceptsMv: Boolean,
            acceptsFringe: Boolean,
            isGiftCard: Boolean? = false,
            fromBnpl: Boolean
        ) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(
                    acceptsMv = acceptsMv,
                    acceptsFringe = acceptsFringe,
                    isGiftCard = isGiftCard,
                    isFromBnpl = fromBnpl
                ).show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Inflated once per fragment instance and reused by every onCreateView; NONE skips locking
     * because only the main thread touches views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBenefitInfoBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * The factory gets the application, this fragment as owner and the base class's
     * archExceptionHandler.
     */
    private val viewModel: BenefitInfoViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            BenefitInfoViewModel::class.java
        )
    }

    /**
     * The two injected fields are filled in onAttach and must not be read before it.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the activity result API requires. On RESULT_OK it reports the wallet now held in session
     * variables, not the sheet's selection; any other result code leaves the sheet open.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            setFragmentResult(
                WALLET_CHANGED,
                Bundle().apply { putSerializable(WALLET, sessionVariables.profile.current?.currentPaymentWallet) }
            )
            // Closing here also publishes BENEFIT_CASHBACK_TAG through the overridden dismiss.
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach; onState reads profileRepository, so the fields are
        // set before any state is drawn.
        super.onAttach(context)
        (requireContext().applicationContext as App).appComponent.inject(this)
    }

    /**
     * setup runs on every view creation and wires titles and click listeners onto the shared
     * binding before its root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.setup().root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events carry one-off errors to onEvent, while every state emission redraws the whole
        // sheet through onState.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    internal fun onEvent(event: BenefitInfoEvent) {
        when (event) {
            is BenefitInfoEvent.ShowErrorDialog -> binding.root.post {
                archExceptionHandler(BaseViewModel.ExceptionData(event.throwable))
                dismiss()
            }
        }
    }

    internal fun onState(state: BenefitInfoState) {
        // Falls back to "EUR" when the profile, its account or the currency is missing.
        val currency = profileRepository.profileState.value?.account?.currency ?: "EUR"

        // isInvisible keeps each row's space during loading so the sheet doesn't change height;
        // only the progress indicator uses isVisible.
        binding.balance.root.isInvisible = state.loading
        binding.balanceSeparator.isInvisible = state.loading
        // Amounts start in paragraph colour; the alert branches below may repaint the meal voucher
        // and fringe amounts in placeholder colour.
        binding.balance.amount.setGorgeousAmountMD(
            amount = state.balanceAmount,
            currency = currency,
            amountColor = ContextCompat.getColor(
                requireContext(),
                R.color.txt_copy_paragraph
            )
        )
        binding.mvSeparator.isInvisible = state.loading
        binding.mealVoucher.root.isInvisible = state.loading
        binding.fringe.root.isInvisible = state.loading
        binding.mealVoucher.amount.setGorgeousAmountMD(
            amount = state.mealVoucherAmount,
            currency = currency,
            amountColor = ContextCompat.getColor(
                requireContext(),
                R.color.txt_copy_paragraph
            )
        )
        binding.fringe.amount.setGorgeousAmountMD(
            amount = state.fringeAmount,
            currency = currency,
            amountColor = ContextCompat.getColor(
                requireContext(),
                R.color.txt_copy_paragraph
            )
        )
        binding.fringeSeparator.isInvisible = state.loading
        // Confirm stays disabled while loading, so it can't read a selection that is still
        // loading.
        binding.genericConfirm.isEnabled = !state.loading
        binding.progress.isVisible = state.loading

        // Checked radios come only from selectedWallet; when it is null all three stay unchecked.
        binding.balance.radioButton.isChecked =
            state.selectedWallet == PrimaryWalletType.E_MONEY
        binding.mealVoucher.radioButton.isChecked =
            state.selectedWallet == PrimaryWalletType.MEAL_VOUCHER
        binding.fringe.radioButton.isChecked =
            state.selectedWallet == PrimaryWalletType.WELFARE_FRINGE


        // The preferred badge is independent of the selection, so one row can be checked while
        // another carries the badge.
        binding.balance.preferred.isVisible =
            state.preferredWallet == PrimaryWalletType.E_MONEY
        binding.mealVoucher.preferred.isVisible =
            state.preferredWallet == PrimaryWalletType.MEAL_VOUCHER
        binding.fringe.preferred.isVisible =
            state.preferredWallet == PrimaryWalletType.WELFARE_FRINGE

        // Wallets that can't be used here get an alert; in the dual layout an unsupported one stays selectable
        if (!state.mealVouchersEnabled || state.isFromBnplTab || state.isFromDualLayout) {
            // Example: mealVouchersEnabled true, isFromBnplTab true, isFromDualLayout false takes
            // the else branch and greys the row; isFromDualLayout true with
            // isMealVoucherBnplNotSupported true only shows the message.
            if (state.isFromDualLayout && state.isMealVoucherBnplNotSupported) {
                binding.mealVoucher.showAlertEnabled(state.mealVouchersAlertMessage)
            } else {
                // showAlert leaves the amount alone, so it is recoloured here with amount and
                // currency both in placeholder colour.
                binding.mealVoucher.showAlert(state.mealVouchersAlertMessage)
                binding.mealVoucher.amount.setGorgeousAmountMD(
                    amount = state.mealVoucherAmount,
                    currency = currency,
                    amountColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.txt_copy_placeholder
                    ),
                    currencyColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.txt_copy_placeholder
                    )
                )
            }
        }

        // Same rule as meal vouchers, driven by the fringe flags and message.
        if (!state.fringeEnabled || state.isFromBnplTab || state.isFromDualLayout) {
            if (state.isFromDualLayout && state.isFringeBnplNotSupported) {
                binding.fringe.showAlertEnabled(state.fringeAlertMessage)
            } else {
                binding.fringe.showAlert(state.fringeAlertMessage)
                binding.fringe.amount.setGorgeousAmountMD(
                    amount = state.fringeAmount,
                    currency = currency,
                    amountColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.txt_copy_placeholder
                    ),
                    currencyColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.txt_copy_placeholder
                    )
                )
            }
        }
    }

    /**
     * All three wallets share one toast title; only the description depends on the chosen wallet.
     */
    private fun showToast(primaryWallet: PrimaryWalletType) {
        val description = when (primaryWallet) {
            PrimaryWalletType.E_MONEY -> R.string.primary_wallet_changed_balance_notification_title
            PrimaryWalletType.MEAL_VOUCHER -> R.string.primary_wallet_changed_meal_vouchers_notification_title
            PrimaryWalletType.WELFARE_FRINGE -> R.string.primary_wallet_changed_welfare_fringe_notification_title
        }

        requireActivity().showToast(
            getString(R.string.primary_wallet_changed_notification_title),
            getString(description)
        )
    }

    private fun BenefitInfoBottomSheetItemBinding.showAlert(message: String) {
        // onState calls this on every emission, so the guard applies styling and text only the
        // first time; a later message change isn't shown, and nothing in onState hides the alert
        // again.
        if (alert.isVisible) return
        // Disables and fades the radio, title and badge to 40% opacity and greys the badge and
        // radio tint.
        radioButton.isEnabled = false
        title.alpha = 0.4F
        radioButton.alpha = 0.4F
        preferred.alpha = 0.4F
        preferred.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_button_satis_light_red_disabled
        )
        preferred.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.txt_copy_placeholder)
        )
        radioButton.buttonTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_action_disabled
                )
            )
        alert.text = message
        alert.isVisible = true
    }

    /**
     * Unlike showAlert this leaves the radio enabled and opaque and only shows the message in
     * paragraph colour; the same guard applies.
     */
    private fun BenefitInfoBottomSheetItemBinding.showAlertEnabled(message: String) {
        if (alert.isVisible) return
        alert.text = message
        alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_copy_paragraph))
        alert.isVisible = true
    }

    /**
     * Returns the receiver so onCreateView can take its root in one expression. Row taps are
     * throttled and only report the wallet type; the view model decides the new selection.
     */
    private fun FragmentBenefitInfoBottomSheetBinding.setup() : FragmentBenefitInfoBottomSheetBinding {

        balance.title.text = getString(R.string.primary_wallet_only_balance)
        balance.root.setOnClickListenerThrottle {
            viewModel.onWalletClick(PrimaryWalletType.E_MONEY)
        }

        mealVoucher.title.text = getString(R.string.primary_wallet_meal_vouchers)
        mealVoucher.root.setOnClickListenerThrottle {
            viewModel.onWalletClick(PrimaryWalletType.MEAL_VOUCHER)
        }

        fringe.title.text = getString(R.string.primary_wallet_welfare_fringe)
        fringe.root.setOnClickListenerThrottle {
            viewModel.onWalletClick(PrimaryWalletType.WELFARE_FRINGE)
        }

        // The string resource carries HTML markup, rendered by fromHtml.
        primaryWalletBottomsheetSettingsLink.text =
            getString(R.string.primary_wallet_bottomsheet_settings_link).fromHtml()

        primaryWalletBottomsheetSettingsLink.setOnClickListenerThrottle {
            requireActivity().analytics.fireEvent("welfare_cashback_options")
            // Opens the Intent from junction.settings.yourWallets; settingsLauncher handles what
            // it returns.
            settingsLauncher.launch(junction.settings.yourWallets)
        }
        genericConfirm.setOnClickListenerThrottle {
            // The button shows loading right away, before the toast, session write and result.
            genericConfirm.isLoading = true
            requireActivity().analytics.fireEventWithOrigin("welfare_primary_wallet_selection", "payment")
            // With no selected wallet, no toast, session write or WALLET_CHANGED result happens,
            // but the sheet is still dismissed. Otherwise the session profile is updated before
            // the result is published.
            viewModel.state.value.selectedWallet?.let {
                showToast(it)
                sessionVariables.profile.current?.currentPaymentWallet = it
                setFragmentResult(
                    WALLET_CHANGED,
                    Bundle().apply { putSerializable(WALLET, it) }
                )
            }
            // Confirm therefore sends two results: WALLET_CHANGED above, then BENEFIT_CASHBACK_TAG
            // from dismiss.
            dismiss()
        }
            return this
    }

    /**
     * The result is set after super.dismiss and reads the view model's current selection; the
     * bundle is empty when no wallet is selected.
     */
    override fun dismiss() {
        super.dismiss()
        setFragmentResult(
            BENEFIT_CASHBACK_TAG,
            Bundle().apply {
                viewModel.state.value.selectedWallet?.let{ putString(WALLET, it.name)}
            }
        )
    }


}
