/*
 * Runs a PagoPA QR scanning screen by placing a scanner fragment in the layout, listening for its
 * results by request key, and passing scans and user choices to a view model as actions. The view
 * model replies through a state flow. onState turns each state into a loader change, a
 * notification, an error, or a move to the payment, manual entry or QR code screen. Those screens
 * report back through three result launchers, two of which pass RESULT_OK data upward and finish.
 * The launchers are fields so they register before the activity starts, which the result API
 * requires.
 */
package com.ralvivel.consumer.pagopa.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.pagopa.R
import com.ralvivel.consumer.pagopa.di.DaggerPagoPAComponent
import com.ralvivel.consumer.pagopa.scan.action.PagoPaScanAction
import com.ralvivel.consumer.pagopa.scan.state.PagoPaScanState
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ScenePagopaQrCodeBinding
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import com.ralvivel.shared.core.api.models.RootDestination
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class PagoPaScanActivity : BaseActivity(false) {
    /**
     * The binding is inflated on first use, in onCreate, without locking, because every access
     * shown here runs on the main thread.
     */
    private val binding: ScenePagopaQrCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ScenePagopaQrCodeBinding.inflate(layoutInflater)
    }

    private val viewModel: PagoPAScanViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, PagoPAScanViewModel::class.java)
    }

    /**
     * Read from intent extras in onCreate and used only to decide whether the scanner runs in
     * static mode.
     */
    private var code: String? = null

    private var type: String? = null

    /**
     * Built in onCreate, so it is non-null afterwards; calls still use safe access.
     */
    private var scannerFragment: ScannerPagoPaFragment? = null

    /**
     * Only RESULT_OK forwards the payment result and closes this screen. Any other code leaves the
     * user on the scanner.
     */
    private val instantPagoPaPaymentActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
        }

    // Both result codes reopen the root screen on the QR code destination with the returned store
    private val paymentActivityResultContract =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when (result.resultCode) {
                // The restart is posted to the main looper after 150 ms rather than run at once. A
                // result without a STORE extra starts nothing, and codes other than 100 and 101
                // are ignored.
                101 -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        result.data?.getSerializableSafe("STORE", Store::class.java)?.let { store ->
                            junction.main.root.apply {
                                putExtra("ARG_STORE", store)
                                putExtra("ARG_DESTINATION", RootDestination.QR_CODE)
                                // With CLEAR_TOP and SINGLE_TOP, an existing root activity in the
                                // task is brought forward with this intent, and the activities
                                // above it, this one included, are closed.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }.also { startActivity(it) }
                        }
                    }, 150)
                }
                100 -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        result.data?.getSerializableSafe("STORE", Store::class.java)?.let { store ->
                            junction.main.root.apply {
                                putExtra("ARG_STORE", store)
                                putExtra("ARG_DESTINATION", RootDestination.QR_CODE)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }.also { startActivity(it) }
                        }
                    }, 150)
                }
            }
        }

    /**
     * Works like the payment launcher: RESULT_OK passes the data up and finishes, and any other
     * code keeps the scanner open.
     */
    private val instantPagoPaManuallyInsertActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        // Injection runs after super.onCreate and before the view is set and any action is sent.
        DaggerPagoPAComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContentView(binding.root)

        code =
            intent.getStringExtra("QR_CODE")
        type =
            intent.getStringExtra("QR_TYPE")

        // Static mode needs both extras null or empty. With no extras it is true. With QR_CODE set
        // and no QR_TYPE it is false.
        val isStaticQrCode = code.isNullOrEmpty() && type.isNullOrEmpty()

        // A new fragment is created on every onCreate. After recreation, showScanner replaces the
        // restored one with it.
        scannerFragment =
            ScannerPagoPaFragment.newInstance(
                REQUEST_SCAN_QR_CODE,
                REQUEST_SCAN_INFO,
                REQUEST_SCAN_INSERT_MANUALLY,
                REQUEST_SCAN_BACK,
                isStaticQrCode,
            )
        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_QR_CODE,
            this,
        ) { _, bundle: Bundle ->
            val resultCode = bundle.getString("SCANNER_RESULT_CODE", "")!!
            // The type falls back to -1 when the fragment sends none.
            val resultType = bundle.getInt("SCANNER_RESULT_TYPE", -1)
            manageScanResult(resultCode, resultType)
        }
        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_INFO,
            this,
        ) { _, _ ->
            showInfo()
        }
        // Manual entry goes through the view model, which answers with a GoToInsertManually state
        // that carries the session id.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_INSERT_MANUALLY,
            this,
        ) { _, _ ->
            viewModel.onUser(PagoPaScanAction.GoToInsertManually)
        }
        // Leaving from the scanner ends with RESULT_OK and no data, as an approved barcode does.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_BACK,
            this,
        ) { _, _ ->
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Replaces the shared analytics value with a copy whose origin is the camera, so later
        // payment events read that origin.
        val paymentAnalyticsUtils =
            PaymentAnalyticsUtils.paymentAnalytics.copy(
                PaymentAnalyticsUtils.Origin.PAGO_PA_CAMERA,
            )
        PaymentAnalyticsUtils.paymentAnalytics = paymentAnalyticsUtils
        showScanner()

        // Collection starts before the OnCreate action is sent to the view model.
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(PagoPaScanAction.OnCreate)
    }

    /**
     * Every branch except Loader and GoToInsertManually hides the loader before acting.
     */
    private fun onState(state: PagoPaScanState) {
        when (state) {
            is PagoPaScanState.BarCodeApproved -> onBarcodeApproved()
            PagoPaScanState.Loader -> scannerFragment?.showDefaultLoader()
            is PagoPaScanState.BarCodePending -> goToPagoPaPayment(state)
            is PagoPaScanState.GoToQrCode -> goToQrCode(state.qrCodeId)
            is PagoPaScanState.GoToInsertManually -> goToInsertManually(state.sessionUid)
            is PagoPaScanState.SessionApproved -> onApproved(state)
            is PagoPaScanState.Error -> onError(state.error)
        }
    }

    /**
     * Posts a payment-sent notification for the session id but leaves this screen open.
     */
    private fun onApproved(state: PagoPaScanState.SessionApproved) {
        scannerFragment?.hideDefaultLoader()
        notificationPaymentSent(
            state.pagopaSessionResponse.id,
            paymentType = "pagoPA",
        )
    }

    /**
     * Scanning stays stopped until the error is dismissed. Registering the same key again replaces
     * the earlier listener, so repeated errors do not stack resume calls.
     */
    private fun onError(error: Throwable?) {
        scannerFragment?.hideDefaultLoader()
        scannerFragment?.reset()
        showError(error)
        supportFragmentManager.setFragmentResultListener(
            "error_dismissed",
            this,
        ) { _, _ ->
            scannerFragment?.resumeScanner()
        }
    }

    /**
     * Ends the flow with RESULT_OK and no data.
     */
    private fun onBarcodeApproved() {
        scannerFragment?.hideDefaultLoader()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showInfo() {
        WhatIsPagoPaDialogFragment().show(
            supportFragmentManager,
            "WhatIsPagoPaDialogFragment",
        )
    }

    private fun manageScanResult(
        code: String,
        type: Int,
    ) {
        Timber.d("ScanResult - code: $code - type: $type")
        analytics.fireEventWithIdentifier(
            "pagopa_qrcode_scan_result",
            "Ko",
        )
        // Every scan is sent to the view model, which decides the next state from the code and
        // type.
        viewModel.onUser(PagoPaScanAction.ScanResult(code, type))
    }

    private fun showScanner() {
        // Uses replace rather than add, so at most one scanner sits in the container. It is tagged
        // "ScannerFragment".
        scannerFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.container.id, it, "ScannerFragment")
                .commit()
        }
    }

    /**
     * The toolbar home button acts as back and consumes the event. Other items go to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * After the base class sets up the session, the view model is told to pick up the session
     * state.
     */
    override fun onSessionCreated(savedInstanceState: Bundle?) {
        super.onSessionCreated(savedInstanceState)
        viewModel.onUser(PagoPaScanAction.SetSessionState)
    }

    /**
     * CLEAR_TOP closes activities above an existing manual entry screen in the task instead of
     * stacking a new one.
     */
    private fun goToInsertManually(sessionUid: String) {
        analytics.fireEvent("pago_pa_manual_code")
        junction.pagoPa.manualInsert.apply {
            putExtra("SESSION_UID", sessionUid)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }.also {
            instantPagoPaManuallyInsertActivityResult.launch(it)
        }
    }

    private fun goToPagoPaPayment(state: PagoPaScanState.BarCodePending) {
        scannerFragment?.hideDefaultLoader()
        junction.pagoPa.payment.apply {
            // paymentInfo must implement Serializable, or this cast throws ClassCastException.
            putExtra("PAYMENT_INFO", state.paymentInfo as Serializable)
        }.also {
            instantPagoPaPaymentActivityResult.launch(it)
        }
    }

    /**
     * The QR code link is opened through paymentActivityResultContract, so its 100 and 101 results
     * lead back to the root screen.
     */
    private fun goToQrCode(qrCodeId: String) {
        scannerFragment?.hideDefaultLoader()
        viewIntent(LinkActivity.uriDownLoadQrCode(qrCodeId))
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .also(paymentActivityResultContract::launch)
    }

    /**
     * The bottom sheet that showInfo displays, built only from its layout.
     */
    class WhatIsPagoPaDialogFragment :
        BottomSheetDialogFragment(R.layout.fragment_what_is_pagopa)

    /**
     * The keys are handed to the fragment in newInstance, and each listener in onCreate waits on
     * the matching key.
     */
    companion object {
        const val REQUEST_SCAN_QR_CODE = "REQUEST_SCAN_QR_CODE"
        const val REQUEST_SCAN_INFO = "REQUEST_SCAN_INFO"
        const val REQUEST_SCAN_INSERT_MANUALLY = "REQUEST_SCAN_INSERT_MANUALLY"
        const val REQUEST_SCAN_BACK = "REQUEST_SCAN_BACK"
    }
}
