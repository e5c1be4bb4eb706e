/*
 * Runs the screen where the user confirms a bank account by typing the two amounts sent to it.
 * Each typed amount, button tap and resend request goes to the view model as an action. The
 * activity renders the states it collects back: field focus, the confirm button, the loader,
 * errors with a retry countdown, and finally the document-signing screen. InitUI is sent once the
 * activity is resumed. BankTransferSuccess is answered with SignIban, and Success ends the screen
 * with RESULT_OK. The one piece of mutable state is the countdown timer, which is replaced on each
 * lock error and cancelled in onDestroy.
 */
package com.ralvivel.consumer.settings.edit.verify

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.showAlertDialog
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.VerifyIbanResponseDataError
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.databinding.ActivityVerifyIbanBinding
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.Amount
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.AmountType.Amount1
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.AmountType.Amount2
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.ConfirmResend
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.InitUI
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.ResendMoney
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.SignIban
import com.ralvivel.consumer.settings.edit.verify.actions.VerifyIbanAction.Verify
import com.ralvivel.consumer.settings.edit.verify.states.VerifyIbanState
import com.ralvivel.consumer.settings.edit.verify.viewmodels.VerifyIbanViewModel
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import kotlin.LazyThreadSafetyMode.NONE

/**
 * The view model holds the verification logic; this class only forwards input and applies the
 * states it receives.
 */
class VerifyIbanActivity : BaseActivity(true) {
    /**
     * At most one countdown runs at a time: setUpTimer cancels the old timer before creating a new
     * one, and onDestroy cancels it so no tick writes to views after destruction.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Inflated without synchronization on first use; onCreate touches it first, through
     * setContentView, on the main thread.
     */
    private val binding by lazy(NONE) {
        ActivityVerifyIbanBinding.inflate(layoutInflater)
    }
    /**
     * Exceptions raised inside the view model are routed to this activity's archExceptionHandler.
     */
    private val viewModel: VerifyIbanViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            owner = this,
            archExceptionHandler = this::archExceptionHandler,
            viewModelClass = VerifyIbanViewModel::class.java
        )
    }
    /**
     * Read from the "IBAN" extra on first access, in onCreate; the cast throws if the extra is
     * missing or of another type.
     */
    private val iban: MultiIbanResponse by lazy {
        intent.getSerializableSafe("IBAN", MultiIbanResponse::class.java) as MultiIbanResponse
    }

    /**
     * Suspends for as long as the state flow is collected, handling each emitted state in order.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is VerifyIbanState.InitUI -> {
                    binding.ibanCode.text = state.iban.iban
                    binding.bankName.text = state.iban.bank
                }
                VerifyIbanState.ShowFab -> binding.fab.setVisible()
                VerifyIbanState.HideFab -> binding.fab.setGone()
                VerifyIbanState.NextFocus -> binding.amount2EditText.requestFocus()
                VerifyIbanState.EndFocus -> hideKeyboard()
                VerifyIbanState.Loading -> {
                    binding.clpLoader.setVisible()
                    binding.fab.isEnabled = false
                }
                is VerifyIbanState.Error -> {
                    binding.clpLoader.setGone()
                    binding.fab.isEnabled = true
                    // A failed verification shows the retries left and the lock time; other
                    // errors go to the generic error handling.
                    val error = state.error
                    if (state.showTimer && error != null) setUpTimer(error) else showError(error)
                }
                // The dialog reuses the resend label's text, and only its positive button sends
                // ConfirmResend.
                VerifyIbanState.ResendMoneyTransferDialog -> showAlertDialog(
                    message = binding.resendLabel.text,
                    onPositiveButtonClick = { viewModel.onUser(ConfirmResend) },
                )
                VerifyIbanState.BankTransferSent -> {
                    binding.clpLoader.setGone()
                    showToast(
                        getString(R.string.multi_iban_verification_in_progress_notification_title),
                        getString(R.string.multi_iban_verification_in_progress_notification_message),
                    )
                }
                // The amounts are verified: the view model checks next whether a mandate is to be
                // signed.
                VerifyIbanState.BankTransferSuccess -> viewModel.onUser(SignIban)
                is VerifyIbanState.Success -> {
                    binding.clpLoader.setGone()
                    // The signing screen opens only when the state carries an IBAN, but the result
                    // and finish happen either way.
                    state.iban?.let { iban ->
                        startActivity(junction.settings.signDocuments.apply {
                            putExtra("IBAN", iban)
                            putExtra("IS_REGISTRATION", state.shouldOpenRegistration)
                        })
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                com.ralvivel.customer.R.id.action_contact_us -> {
                    startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
                    true
                }

                com.ralvivel.customer.R.id.action_help -> {
                    startActivity(junction.faqRouter.home)
                    true
                }

                else -> false
            }
        }

        binding.resendLayout.setOnClickListener {
            viewModel.onUser(ResendMoney)
        }
        // The date row shows only when the first pending verification has a settlement time above
        // zero; a null anywhere in the chain yields 0, which hides it.
        val isSettlementDateVisible =
            (iban.pendingVerifications?.data?.firstOrNull()?.payload?.settlementDate?.time ?: 0L) > 0L
        binding.setSettlementDateVisibilityTo(isSettlementDateVisible)

        // The resend row is shown only when the first pending verification's payload says resend
        // is available; a missing value counts as false.
        val isResendAvailable =
            iban.pendingVerifications?.data?.firstOrNull()?.payload?.resendAvailable ?: false
        binding.setResendLayoutVisibilityTo(isResendAvailable)
        // Every keystroke sends the whole current text, tagged Amount1, so the view model always
        // sees the full value rather than a diff.
        binding.amount1EditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onUser(Amount(text.toString(), Amount1))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Same as the first field but tagged Amount2; the NextFocus state moves the cursor here.
        binding.amount2EditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onUser(Amount(text.toString(), Amount2))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
        })

        // The Loading state disables this button and the Error state re-enables it.
        binding.fab.setOnClickListenerThrottle {
            viewModel.onUser(Verify)
        }

        // The block waits until the activity first reaches the resumed state before sending InitUI
        // with the IBAN from the intent.
        lifecycleScope.launchWhenResumed {
            viewModel.onUser(InitUI(iban))
        }
    }

    override fun onDestroy() {
        // Stops pending ticks so onTick and onFinish no longer touch the binding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Visibility of the divider, button, label and chevron is driven by the same flag.
     */
    private fun ActivityVerifyIbanBinding.setResendLayoutVisibilityTo(isItVisible: Boolean) {
        line.isVisible = isItVisible
        resendButton.isVisible = isItVisible
        resendLabel.isVisible = isItVisible
        chevronIcon.isGone = isItVisible.not()
    }

    private fun ActivityVerifyIbanBinding.setSettlementDateVisibilityTo(isItVisible: Boolean) {
        settlementDate.isVisible = isItVisible
        accountVerificationSettlementDateTitle.isGone = isItVisible.not()
    }

    // Shows the remaining retries and, while verification is locked, a countdown until it can be retried.
    fun setUpTimer(error: Throwable) {
        // The device vibrates for every error that reaches this method, even one that is not an
        // ApiError and so updates no text.
        vibrateForError()
        if (error is ApiError) {
            val vieIbanError =
                error.wltInfo?.data?.fromJsonUtc(VerifyIbanResponseDataError::class.java)
            if (vieIbanError != null) {
                val secondsToCount = vieIbanError.lock_expire_in
                // Zero retries gets its own message; otherwise the plural resource is used, e.g. 2
                // retries picks the plural form and formats in 2.
                binding.tvRetries.text = if (vieIbanError.available_retries == 0L) {
                    getString(R.string.verify_iban_zero_retry)
                } else {
                    resources.getQuantityString(
                        R.plurals.accountverification_amounts_retries,
                        vieIbanError.available_retries.toInt(),
                        vieIbanError.available_retries.toInt()
                    )
                }
                // A negative retry count, such as -1, hides the label, although its text was
                // already set.
                binding.tvRetries.isVisible = vieIbanError.available_retries > -1
                // A countdown starts only for a positive lock time; e.g. 90 seconds gives a 90000
                // ms timer ticking every 1000 ms.
                if (secondsToCount > 0) {
                    // Cancelling first keeps two timers from writing to the retry label at once.
                    countDownTimer?.cancel()
                    countDownTimer = object : CountDownTimer(secondsToCount * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division floors the remaining time, so 89500 ms left shows
                            // as 89 seconds.
                            binding.retry.text =
                                getString(
                                    R.string.generic_retry_time,
                                    (millisUntilFinished / 1000).formatWaitSeconds()
                                )
                        }

                        override fun onFinish() {
                            // The label stays visible until the lock expires, then it is removed
                            // from layout.
                            binding.retry.setGone()
                        }
                    }
                    binding.retry.setVisible()
                    countDownTimer?.start()
                }
            } else if (error.wallyError == WallyError.TOO_MANY_IBAN_VERIFICATION_RETRIES) {
                // Without a parsable payload, only this error code updates the retries label, to
                // the zero-retries message.
                binding.tvRetries.text = getString(R.string.verify_iban_zero_retry)
            }
        }
    }

    /**
     * Recolours the given label to the primary colour while its field has focus and to grey
     * otherwise; the view is cast to TextView, which throws for any other view type.
     */
    fun changeFocus(
        et: View,
        hasFocus: Boolean,
        textView: TextView
    ) {
        val editText = et as TextView
        textView.setTextColor(
            ResourcesCompat.getColor(
                resources, if (hasFocus) {
                    R.color.primary
                } else R.color.grey_3, theme
            )
        )
    }
}
