package com.ralvivel.customer.underage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfRendererBasicFragment
import com.ralvivel.customer.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ActivityUnderageTermsConditionsBinding
import com.ralvivel.customer.databinding.AlertDialogGuardianSkipTcBinding

class UnderageTCActivity : BaseActivity(true) {
    /**
     * Unsynchronised lazy is enough because the binding is only touched from UI callbacks on the
     * main thread.
     */
    private val binding: ActivityUnderageTermsConditionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUnderageTermsConditionsBinding.inflate(
            layoutInflater,
        )
    }

    private val viewModel: UnderageTCViewModel by viewModels(factoryProducer = {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            UnderageTCViewModel::class.java,
        )
    })

    /**
     * A missing or differently typed extra yields an empty list, so no request is started.
     */
    private val list: List<UnderageRequests> by lazy {
        (intent.getSerializableExtra("REQUEST_LIST") as? ArrayList<UnderageRequests>)?.toList()
            ?: emptyList()
    }
    private var currentUser: UnderageRequests? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.inject(this)
        setContentView(binding.root)
        sessionVariables.profile.currentSessionUnderageList = list
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.genericAccept.setOnClickListenerThrottle {
            // Taps are ignored while the current request has no document template.
            if (currentUser?.documentTemplate != null) {
                viewModel.onUser(UnderageTCAction.Sign(currentUser))
            }
        }
        binding.postalSlipScannerSkip.setOnClickListenerThrottle {
            showSkipAlert { option ->
                when (option) {
                    UnderageTCActivity.AlertOptionEnum.SKIP -> {
                        // Skipping only flags the request locally, then moves straight to the next
                        // one.
                        currentUser?.isSkipped = true
                        handleCurrentUser()
                    }

                    UnderageTCActivity.AlertOptionEnum.REJECT -> {
                        // Flagged before the view model call, so the next handleCurrentUser after
                        // GoNext passes over this request.
                        currentUser?.isRejected = true
                        val consumerId = currentUser?.underageConsumer?.consumerId
                        viewModel.onUser(UnderageTCAction.Reject(consumerId))
                    }
                }
            }
        }
        // Start only when at least one request is still pending
        if (list.firstOrNull { !it.isSigned && !it.isSkipped && !it.isRejected } != null) {
            handleCurrentUser()
        }
    }

    private fun handleCurrentUser() {
        // The loader stays visible until a DownloadSuccess or Error state hides it.
        binding.generalLoader.show()
        // The first request not yet signed, skipped or rejected becomes current. Callers must set
        // one of those flags first, or the same request is picked again.
        currentUser = list.firstOrNull { !it.isSigned && !it.isSkipped && !it.isRejected }
        if (currentUser != null) {
            val template =
                currentUser?.getDocumentTemplate(this)
            viewModel.onUser(UnderageTCAction.DownloadFile(template?.url))
            binding.toolbar.title = "T&C - ${currentUser?.underageConsumer?.getCompleteName().orEmpty()}"
        } else {
            // Every request is settled, so report success to the caller and close.
            setResult(Activity.RESULT_OK, Intent())
            UnderageUtils(this).shouldShowRecurringTopUp = true
            finish()
        }
    }

    private fun showSkipAlert(onOptionClicked: (enum: AlertOptionEnum) -> Unit) {
        val alertDialog = MaterialAlertDialogBuilder(this).create()
        val dialogBinding = AlertDialogGuardianSkipTcBinding.inflate(LayoutInflater.from(this))
        dialogBinding.underageSkipSigningAlertRejectOption.text =
            getString(
                com.ralvivel.consumer.resources.R.string.underage_skip_signing_alert_reject_option,
                currentUser?.underageConsumer?.getCompleteName().orEmpty(),
            )
        dialogBinding.genericCancel.setOnClickListenerThrottle { alertDialog.dismiss() }
        dialogBinding.genericConfirm.setOnClickListenerThrottle {
            onOptionClicked(
                if (dialogBinding.underageGuardianApprovalTermsConditionsSkipAlertNotNow.isChecked) {
                    AlertOptionEnum.SKIP
                } else {
                    AlertOptionEnum.REJECT
                },
            )
            alertDialog.dismiss()
        }
        alertDialog.setView(dialogBinding.root)
        // Outside taps do not dismiss, so the dialog closes only through its own buttons or back.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is UnderageTCState.DownloadSuccess -> {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.setCustomAnimations(
                        R.anim.fade_from_right,
                        R.anim.fade_to_left,
                    )

                    ft.replace(
                        R.id.container,
                        PdfRendererBasicFragment.newInstance(state.file, true),
                    )
                    ft.commit()
                    // Accept and skip become usable only once the document is on screen.
                    binding.genericAccept.isEnabled = true
                    binding.postalSlipScannerSkip.isEnabled = true
                    binding.generalLoader.hide()
                }

                UnderageTCState.Error -> {
                    // After a failed load both actions stay disabled, so only navigating back
                    // remains.
                    binding.genericAccept.isEnabled = false
                    binding.postalSlipScannerSkip.isEnabled = false
                    binding.generalLoader.hide()
                }

                UnderageTCState.Signed -> {
                    // Marked before advancing, so the next lookup moves past this request.
                    currentUser?.isSigned = true
                    handleCurrentUser()
                }

                UnderageTCState.GoNext -> {
                    handleCurrentUser()
                }
            }
        }
    }

    enum class AlertOptionEnum {
        SKIP,
        REJECT,
    }
}
