/*
 * Lets the user type two payment codes by hand and start a pagoPA payment from them. Every
 * keystroke in either field and the confirm tap become actions sent to the view model. The view
 * model answers through a state flow, and registerStateCollector maps each state onto the
 * controls, the spinner and navigation. A NewRequestSuccessGoToAmount state opens the payment
 * screen. A RESULT_OK from that screen, or a NewRequestApproved state, finishes this activity with
 * RESULT_OK.
 */
package com.ralvivel.consumer.pagopa.insertmanually

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.vibrateForError
import com.ralvivel.consumer.pagopa.R
import com.ralvivel.consumer.pagopa.databinding.ActivityPagopaManualCodeBinding
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.insertmanually.action.PagoPaInsertManuallyAction
import com.ralvivel.consumer.pagopa.insertmanually.state.PagoPaInsertManuallyState
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent

internal class PagoPaInsertManuallyActivity : BaseActivity(true) {

    /**
     * Inflated on first access. NONE skips locking, so the binding must only be touched from the
     * main thread.
     */
    private val binding: ActivityPagopaManualCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPagopaManualCodeBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access through the factory, which also receives this activity's
     * archExceptionHandler as a method reference.
     */
    private val pagoPAViewModel: PagoPAInsertManuallyViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            PagoPAInsertManuallyViewModel::class.java
        )
    }

    /*
    * Starts the payment and finishes with its result when it succeeds
    * */
    private val instantPagoPaPaymentActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Any other result code, such as the user backing out of the payment screen, leaves this
        // screen open so the codes can be edited and sent again.
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
            finish()
        }
    }

    /**
     * Suspends while collecting, and each emitted state is handled in full before the next one.
     * Loading disables both fields and the button, and every state except DataChanged re-enables
     * the fields and hides the spinner.
     */
    override suspend fun registerStateCollector() {
        pagoPAViewModel.state.collect { state ->
            when (state) {
                PagoPaInsertManuallyState.Loading -> {
                    binding.confirmButton.isEnabled = false
                    binding.manualCfEnte.isEnabled = false
                    binding.manualCode.isEnabled = false
                    binding.loadingSpinner.show(true)
                }
                is PagoPaInsertManuallyState.SessionApproved -> {
                    // Tying enabled to visibility keeps a button hidden by DataChanged(fabEnabled
                    // = false) disabled once loading ends, instead of enabling it while invisible.
                    binding.confirmButton.isEnabled = binding.confirmButton.visibility == View.VISIBLE
                    binding.manualCfEnte.isEnabled = true
                    binding.manualCode.isEnabled = true
                    binding.loadingSpinner.show(false)
                    // The notification is given the approved session's id, with the payment type
                    // fixed to "pagoPA".
                    notificationPaymentSent(state.pagopaSessionResponse.id, paymentType = "pagoPA")
                }
                is PagoPaInsertManuallyState.SessionCanceled -> {
                    binding.confirmButton.isEnabled = binding.confirmButton.visibility == View.VISIBLE
                    binding.manualCfEnte.isEnabled = true
                    binding.manualCode.isEnabled = true
                    binding.loadingSpinner.show(false)
                    // A cancelled session only signals the error by vibration and unlocks the form
                    // for another try.
                    vibrateForError()
                }
                is PagoPaInsertManuallyState.NewRequestSuccessGoToAmount -> {
                    binding.confirmButton.isEnabled = binding.confirmButton.visibility == View.VISIBLE
                    binding.manualCfEnte.isEnabled = true
                    binding.manualCode.isEnabled = true
                    binding.loadingSpinner.show(false)
                    // Puts the view model's paymentInfo on the intent under "PAYMENT_INFO". The
                    // reply arrives in instantPagoPaPaymentActivityResult.
                    instantPagoPaPaymentActivityResult.launch(
                        junction.pagoPa.payment.apply { putExtra("PAYMENT_INFO", state.paymentInfo) }
                    )
                }
                is PagoPaInsertManuallyState.DataChanged -> {
                    // Only the button changes here, so the fields and spinner keep whatever state
                    // the last Loading or result state left them in.
                    binding.confirmButton.isEnabled = state.fabEnabled
                    binding.confirmButton.show(state.fabEnabled)
                }
                is PagoPaInsertManuallyState.NewRequestApproved -> {
                    binding.manualCfEnte.isEnabled = true
                    binding.manualCode.isEnabled = true
                    binding.loadingSpinner.show(false)
                    // Unlike the payment-screen path, this result carries no data intent.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is PagoPaInsertManuallyState.OnError -> {
                    binding.confirmButton.isEnabled = binding.confirmButton.visibility == View.VISIBLE
                    binding.manualCfEnte.isEnabled = true
                    binding.manualCode.isEnabled = true
                    binding.loadingSpinner.show(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContentView and before any listener can fire. The cast expects
        // the application object to be App and throws otherwise.
        DaggerPagoPAComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // onTextChanged sends the whole current text of the field, not just the changed range, so
        // the view model always gets the full value.
        binding.manualCfEnte.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    pagoPAViewModel.onUser(PagoPaInsertManuallyAction.OnManualCfEnte(s.toString()))
                }
            },
        )
        binding.manualCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    pagoPAViewModel.onUser(PagoPaInsertManuallyAction.OnManualCode(s.toString()))
                }
            },
        )
        // The button starts the manual request. The Loading state it leads to disables the button,
        // which stops repeated taps while the request runs.
        binding.confirmButton.setOnClickListener {
            pagoPAViewModel.onUser(PagoPaInsertManuallyAction.NewRequestManual)
        }

        binding.pagopaCodesHelp.setOnClickListener {
            // The analytics event is fired before the sheet is shown, on every tap.
            analytics.fireEvent("pago_pa_codes_help")
            WhatArePagoPaCodesDialogFragment().show(supportFragmentManager, "HELP")
        }

        // post queues OnCreate on the view's message queue, so it reaches the view model only
        // after onCreate has returned and the listeners are in place.
        binding.root.post {
            pagoPAViewModel.onUser(PagoPaInsertManuallyAction.OnCreate)
        }
    }

    override fun onSessionCreated(bundle: Bundle?) {
        super.onSessionCreated(bundle)

        // Each time the base class reports a created session, the view model is told to mark the
        // session approved.
        pagoPAViewModel.onUser(PagoPaInsertManuallyAction.SetSessionStateApproved)
    }

    internal class WhatIsPagoPaDialogFragment : BottomSheetDialogFragment(R.layout.fragment_what_is_pagopa)

    /**
     * A bottom sheet whose content is the given layout, shown by the help link under the tag
     * "HELP".
     */
    internal class WhatArePagoPaCodesDialogFragment : BottomSheetDialogFragment(R.layout.fragment_what_are_codici_avviso)
}
