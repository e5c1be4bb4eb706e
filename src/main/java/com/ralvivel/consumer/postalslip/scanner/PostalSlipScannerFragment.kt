/*
 * Scans postal slips with the camera, using barcode and postal-slip OCR, or from a picked image,
 * and shows the slip fields it reads. Every decoded code goes through onResult and
 * manageScanResult. A code starting with "PAGOPA|" opens another activity. Any other code is sent
 * to the view model as a download request. bindStates collects the view model's state and feeds
 * the downloaded data into setQrData or straight into uiModel. OCR reads also reach setQrData, but
 * only until a barcode download has succeeded. UiModel's observable fields drive the layout, and
 * the user's choices leave the fragment as fragment results under the request keys given to
 * newInstance.
 */
package com.ralvivel.consumer.postalslip.scanner

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.extensions.vibrateForFeedback
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.postalslip.databinding.FragmentScannerPostalSlipBinding
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.BarCodeWrapper
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.VisionType
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.QRMatcher
import com.ralvivel.consumer.scanner.camerax.analyzer.qr.Type
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.PhotoPickerUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The base class receives both vision types, so camera frames can produce barcode results through
 * onResult and OCR results through onResultPostalSlipOcrResultListener.
 */
class PostalSlipScannerFragment : ScannerFragment(listOf(VisionType.BARCODE, VisionType.OCR_POSTAL_SLIP)) {

    companion object {

        /**
         * These are argument names, not result keys. The caller picks the actual result keys, and
         * they are stored under these names by newInstance.
         */
        private const val REQUEST_KEY_OCR = "REQUEST_KEY_OCR"
        private const val REQUEST_KEY_INFO = "REQUEST_KEY_INFO"
        private const val REQUEST_KEY_SKIP = "REQUEST_KEY_SKIP"
        private const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"

        const val TAG = "ScannerFragment"
        /**
         * Bundle keys read by the receiver of the result sent from clickContinue.
         */
        const val SCANNER_RESULT_OCR_PS_ID = "SCANNER_RESULT_OCR_PS_ID"
        const val SCANNER_RESULT_OCR_TD = "SCANNER_RESULT_OCR_TD"
        const val SCANNER_RESULT_OCR_CC = "SCANNER_RESULT_OCR_CC"
        const val SCANNER_RESULT_OCR_AMOUNT = "SCANNER_RESULT_OCR_AMOUNT"
        const val SCANNER_RESULT_OCR_BENEFICARY_NAME = "SCANNER_RESULT_OCR_BENEFICARY_NAME"
        const val SCANNER_RESULT_OCR_MANDATORY_STEPS = "SCANNER_RESULT_OCR_MANDATORY_STEPS"

        /**
         * Stores the four caller-chosen result keys as string arguments. If an argument is
         * missing, the lazy properties below fall back to "RESULT".
         */
        fun newInstance(
            requestKeyOcrResult: String,
            requestKeyScanInfo: String,
            requestKeyScanSkip: String,
            requestKeyScanBack: String
        ): PostalSlipScannerFragment {
            val args = Bundle().string(
                REQUEST_KEY_OCR to requestKeyOcrResult,
                REQUEST_KEY_INFO to requestKeyScanInfo,
                REQUEST_KEY_SKIP to requestKeyScanSkip,
                REQUEST_KEY_BACK to requestKeyScanBack
            )
            return PostalSlipScannerFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Assigned in onCreateView. onPause and onCameraInfo use it, so they must not run before the
     * view is created.
     */
    private lateinit var flashButton: ImageView
    private var isAlreadyOpenActivity = false
    /**
     * The single click handler instance passed to the layout binding. Its methods run from views
     * declared in the layout.
     */
    private val myHandler: Handler by lazy {
        Handler()
    }
    /**
     * Created lazily on first use, which is in onCreateView. Building it registers its Rx
     * subscriptions in rxSubscription.
     */
    val uiModel: UiModel by lazy {
        UiModel()
    }

    /**
     * Each field has a show flag and a text flow. onCreateView binds them to a label and value
     * pair, and setQrData emits into them. The initial false and "" keep all four rows hidden
     * until data arrives.
     */
    private val tdShow = MutableStateFlow(false)
    private val ccShow = MutableStateFlow(false)
    private val idShow = MutableStateFlow(false)
    private val amountShow = MutableStateFlow(false)
    private val tdText = MutableStateFlow("")
    private val ccText = MutableStateFlow("")
    private val idText = MutableStateFlow("")
    private val amountText = MutableStateFlow("")

    /**
     * Becomes true after a barcode download succeeds. From then on setQrData returns at once, so
     * later OCR reads cannot overwrite the downloaded values.
     */
    private var hasDownloadedAllDataFromBarcode = false

    @Inject
    internal lateinit var junction: Junction

    /**
     * Read lazily from the arguments. "RESULT" is used when there are no arguments or the key is
     * absent.
     */
    private val requestKeyOcrResult by lazy {
        arguments?.getString(REQUEST_KEY_OCR) ?: "RESULT"
    }

    private val requestKeyScanInfo by lazy {
        arguments?.getString(REQUEST_KEY_INFO) ?: "RESULT"
    }

    private val requestKeyScanSkip by lazy {
        arguments?.getString(REQUEST_KEY_SKIP) ?: "RESULT"
    }

    private val requestKeyScanBack by lazy {
        arguments?.getString(REQUEST_KEY_BACK) ?: "RESULT"
    }

    /**
     * Holds the UiModel subscriptions and is cleared in onDestroyView.
     */
    val rxSubscription: CompositeDisposable = CompositeDisposable()
    private val postalSlipScannerViewModel: PostalSlipScannerViewModel by viewModels()

    /**
     * A null uri does nothing. Otherwise the loader is shown and the image is analyzed for a
     * barcode. A match goes through onResult exactly like a camera scan, and a failure shows the
     * not-recognized state. Both paths hide the loader.
     */
    private val picker = PhotoPickerUtils(this) { uri: Uri? ->
        try {
            uri?.let {
                showLoader()
                QRMatcher.analyzeStaticImage(
                    requireContext(),
                    uri,
                    Type.BARCODE,
                    { qr, type ->
                        hideLoader()
                        onResult(qr, type.toInt())
                    },
                    {
                        hideLoader()
                        barcodeNotRecognized()
                    }
                )
            }
        } catch (e: IOException) {
            // IOException from reading the picked file is logged and shown as not recognized.
            Timber.e(e)
            hideLoader()
            barcodeNotRecognized()
        }
    }

    /**
     * bindStates uses viewLifecycleOwner, so it must run here, after the view exists, rather than
     * in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onScannerVisible()
        bindStates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Besides returning the view, this assigns the base class's rootContainer, viewFinder,
        // scanLine and graphicalOverlay from the binding. The camera code in ScannerFragment uses
        // these.
        val binding: FragmentScannerPostalSlipBinding = DataBindingUtil.inflate(
            inflater,
            com.ralvivel.consumer.postalslip.R.layout.fragment_scanner_postal_slip,
            container,
            false
        )

        binding.handler = myHandler
        binding.uiModel = uiModel

        val rootContainer = binding.root as ConstraintLayout
        this.rootContainer = rootContainer
        viewFinder = binding.viewFinder
        scanLine = binding.scanLine
        graphicalOverlay = binding.graphicOverlayFinder

        // Pads the back button container by the status bar height so it sits below the bar. API 30
        // and later use the typed insets, older versions use the deprecated top inset. The insets
        // are returned unchanged, so other views still receive them.
        binding.backButtonContainer.setOnApplyWindowInsetsListener { view, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val top = insets.getInsets(WindowInsets.Type.statusBars()).top
                view.updatePadding(top = top)
            } else {
                @Suppress("DEPRECATION")
                val top = insets.systemWindowInsetTop
                view.updatePadding(top = top)
            }
            insets
        }

        // Back sends an empty bundle. The key alone tells the listener what happened.
        binding.backButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(requestKeyScanBack, Bundle())
        }

        flashButton = binding.flashButton
        // When the flash is on, the icon switches to the flash-on image and the flash is turned
        // off. Otherwise the reverse happens. flashOn then takes the camera manager's return
        // value, or false when no camera manager exists, for example while paused.
        binding.flashButton.setOnClickListener {
            if (flashOn) {
                flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_flash_on_16
                    )
                )
                flashOn = cameraManager?.turnOffFlash() ?: false
            } else {
                flashButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_flash_off_16
                    )
                )
                flashOn = cameraManager?.turnOnFlash() ?: false
            }
        }

        binding.infoButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(requestKeyScanInfo, Bundle())
        }

        // Each label shares its value's show flow, so a label and its value always appear or hide
        // together.
        binding.postalSlipScannerTypeLabel.setVisibility(tdShow)
        binding.tdValue.setVisibility(tdShow)
        binding.tdValue.setText(tdText)
        binding.postalSlipScannerCcLabel.setVisibility(ccShow)
        binding.ccValue.setVisibility(ccShow)
        binding.ccValue.setText(ccText)
        binding.postalSlipScannerCodeLabel.setVisibility(idShow)
        binding.idValue.setVisibility(idShow)
        binding.idValue.setText(idText)
        binding.postalSlipScannerAmountLabel.setVisibility(amountShow)
        binding.amountValue.setVisibility(amountShow)
        binding.amountValue.setText(amountText)

        return binding.root
    }

    /**
     * Restarts the camera on every resume, because onPause destroys the camera manager. The
     * isAdded check avoids requireContext throwing when the fragment is detached.
     */
    override fun onResume() {
        super.onResume()
        isAlreadyOpenActivity = false

        if (isAdded) {
            startCamera(requireContext())
        }
    }

    /**
     * Releasing the camera also drops the torch, so the icon and flashOn are reset to off to
     * match.
     */
    override fun onPause() {
        super.onPause()
        cameraManager?.destroy()
        cameraManager = null
        flashButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_flash_off_16
            )
        )
        flashOn = false
    }

    /**
     * Every OCR read also goes through setQrData. That call is ignored once barcode data has been
     * downloaded.
     */
    override fun onResultPostalSlipOcrResultListener(
        cc: String?,
        td: String?,
        psId: String?,
        amount: Long?,
        currency: String?,
        reasonHint: String?
    ) {
        super.onResultPostalSlipOcrResultListener(cc, td, psId, amount, currency, reasonHint)
        setQrData(cc, td, psId, amount, currency, reasonHint)
    }

    /**
     * Injects junction before any scan can reach manageScanResult. The cast requires the
     * application object to be App.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerPostalSlipComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Values are applied inside a lifecycleScope coroutine because emit on the flows suspends. For
     * each of the four main fields, a non-blank value updates uiModel, the text and the show flag.
     * A null or blank value only hides the row, leaving the earlier uiModel value in place.
     * Example: amount 1250 with a null currency gives amountCent 1250 and the text from
     * Money(1250, "EUR"). An amount of 0 is still shown, because only null hides it. The last
     * three fields only overwrite when they are present.
     */
    private fun setQrData(
        cc: String?,
        td: String?,
        psId: String?,
        amount: Long?,
        currency: String?,
        reasonHint: String?,
        beneficiaryName: String? = null,
        mandatorySteps: ArrayList<String>? = null
    ) {
        super.onResultPostalSlipOcrResultListener(cc, td, psId, amount, currency, reasonHint)
        if (hasDownloadedAllDataFromBarcode) return
        lifecycleScope.launch {
            if (amount != null) {
                uiModel.amountCent.set(amount)
                val amountT = Money(amount, currency ?: "EUR").toStringWithDecimals()
                uiModel.amount.set(amountT)
                amountText.emit(amountT)
                amountShow.emit(true)
            } else {
                amountShow.emit(false)
            }

            if (td != null && !td.isBlank()) {
                uiModel.td.set(td)
                tdText.emit(td)
                tdShow.emit(true)
            } else {
                tdShow.emit(false)
            }

            if (cc != null && !cc.isBlank()) {
                uiModel.cc.set(cc)
                ccText.emit(cc)
                ccShow.emit(true)
            } else {
                ccShow.emit(false)
            }

            if (psId != null && !psId.isBlank()) {
                uiModel.psId.set(psId)
                idText.emit(psId)
                idShow.emit(true)
            } else {
                idShow.emit(false)
            }

            if (reasonHint.isNotNullOrBlank()) {
                uiModel.reasonHint.set(reasonHint)
            }
            if (beneficiaryName.isNotNullOrBlank()) {
                uiModel.beneficiaryName.set(beneficiaryName)
            }
            if (mandatorySteps != null && mandatorySteps.isNotEmpty()) {
                uiModel.mandatorySteps.set(mandatorySteps)
            }
        }
    }

    /**
     * Stops the UiModel subscriptions before the view is torn down.
     */
    override fun onDestroyView() {
        rxSubscription.clear()
        super.onDestroyView()
    }

    /**
     * Any non-empty code is kept in codeId even if it turns out not to be recognized.
     */
    override fun onResult(code: String, type: Int) {
        super.onResult(code, type)
        if (code.isNotEmpty()) {
            uiModel.codeId.set(code)
        }
        if (!manageScanResult(code, type)) {
            barcodeNotRecognized()
        }
    }

    /**
     * A value starting with "PAGOPA|" opens the pagoPa scanner intent with a fresh random session
     * id, the raw code and the resolved type. It then finishes the hosting activity and returns
     * true. Every other value is treated as "NORMALQR".
     */
    private fun manageScanResult(value: String, typeQr: Int): Boolean {
        val qrKind = if (value.startsWith("PAGOPA|")) "PAGOPAQR" else "NORMALQR"
        val resolvedType = BarCodeWrapper.resolveQrTypeCode(typeQr)
        return when (qrKind) {
            "PAGOPAQR" -> {
                // The returned intent is changed in place by apply before it is started.
                val intent = junction.pagoPa.scanner.apply {
                    this.putExtra("SESSION_UID", UUID.randomUUID().toString())
                    this.putExtra("QR_CODE", value)
                    this.putExtra("QR_TYPE", resolvedType)
                }
                startActivity(intent)
                activity?.finish()
                true
            }
            "SAVINGQR", "NORMALQR" -> {
                // Sends the first capture group of qrPATTERN. When the pattern does not match, the
                // code counts as not recognized.
                val payload = BarCodeWrapper.qrPATTERN.find(value)?.groupValues?.getOrNull(1) ?: return false
                // Returns true as soon as the request is emitted, before any download finishes.
                // The outcome arrives later as uiState in bindStates.
                lifecycleScope.launch {
                    postalSlipScannerViewModel.uiAction.emit(
                        PostalSlipScannerViewModel.ScannerAction.DownloadQrCode(payload)
                    )
                }
                true
            }
            else -> {
                if (value.isNotEmpty()) {
                    lifecycleScope.launch {
                        postalSlipScannerViewModel.uiAction.emit(
                            PostalSlipScannerViewModel.ScannerAction.DownloadQrCode(value)
                        )
                    }
                    return true
                }
                return false
            }
        }
    }

    /**
     * Collection runs only while the view is at least STARTED. repeatOnLifecycle cancels it on
     * stop and restarts it on the next start.
     */
    private fun bindStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                postalSlipScannerViewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is PostalSlipScannerViewModel.UiStateScanner.Success -> {
                            // The beneficiary id is passed to setQrData as cc.
                            val id = uiState.postalSlipBeneficiaryBarcodeResponse.beneficiary?.id
                            val td = uiState.postalSlipBeneficiaryBarcodeResponse.postalSlipType
                            val psId = uiState.postalSlipBeneficiaryBarcodeResponse.postalSlipCode
                            val amount = uiState.postalSlipBeneficiaryBarcodeResponse.amountUnit
                            val currency = uiState.postalSlipBeneficiaryBarcodeResponse.currency
                            Timber.d("Success download\ncc: $id,\ntd: $td,\npsId: $psId,\namount: $amount,\ncurrency: $currency")
                            // Picks the accepted slip type whose type equals the downloaded
                            // postalSlipType. When none matches, no mandatory steps are added and
                            // the default reason text is used.
                            val postalSlipType =
                                uiState.postalSlipBeneficiaryBarcodeResponse.beneficiary?.acceptedPostalSlipTypes
                                    ?.firstOrNull {
                                        it.type == uiState.postalSlipBeneficiaryBarcodeResponse.postalSlipType
                                    }
                            // Example: type "896" with a reasonHint and mandatoryFields ["client",
                            // "aux_info_invoice_number", "aux_info_customer_number"] gives
                            // ["reason", "client", "aux_info"]. Both aux_info fields collapse into
                            // one "aux_info" step, and unknown fields are only logged.
                            val mandatorySteps = arrayListOf<String>()
                            if (postalSlipType?.type == "896" && postalSlipType.reasonHint != null) {
                                mandatorySteps.add("reason")
                            }
                            postalSlipType?.mandatoryFields.let { mandatoryFields ->
                                mandatoryFields?.forEach { field ->
                                    when (field) {
                                        "client" -> {
                                            mandatorySteps.add("client")
                                        }
                                        "aux_info_invoice_number", "aux_info_customer_number" -> {
                                            if (!mandatorySteps.contains("aux_info")) {
                                                mandatorySteps.add("aux_info")
                                            }
                                        }
                                        else -> {
                                            Timber.w("Postal Slip not supported")
                                        }
                                    }
                                }
                            }
                            val beneficiaryName = uiState.postalSlipBeneficiaryBarcodeResponse.beneficiary?.name
                            // The slip type's own reasonHint wins. Otherwise a generic message
                            // resource is used, so setQrData always gets a non-blank hint here.
                            val reasonHint =
                                postalSlipType?.reasonHint ?: requireContext().getString(R.string.postal_slip_reason_message)
                            setQrData(
                                uiState.postalSlipBeneficiaryBarcodeResponse.beneficiary?.id,
                                uiState.postalSlipBeneficiaryBarcodeResponse.postalSlipType,
                                uiState.postalSlipBeneficiaryBarcodeResponse.postalSlipCode,
                                uiState.postalSlipBeneficiaryBarcodeResponse.amountUnit,
                                uiState.postalSlipBeneficiaryBarcodeResponse.currency,
                                reasonHint,
                                beneficiaryName,
                                mandatorySteps
                            )
                            // Set after the call, so this download's data still passes setQrData's
                            // check, while every later OCR or download call is skipped.
                            hasDownloadedAllDataFromBarcode = true
                        }
                        is PostalSlipScannerViewModel.UiStateScanner.SuccessBeneficiary -> {
                            // This branch matches against the td already in uiModel, using "" when
                            // it is null. It only finds a type after a td has been read by OCR or
                            // barcode.
                            val mandatoryFieldsType = uiState.postalSlipBeneficiaryResponse.acceptedPostalSlipTypes
                                ?: listOf()

                            val mandatorySteps = arrayListOf<String>()
                            // An empty list of accepted types leaves postalSlipType null, giving
                            // no steps and the default reason.
                            val postalSlipType = mandatoryFieldsType
                                .firstOrNull {
                                    it.type == (uiModel.td.get() ?: "")
                                }

                            if (postalSlipType?.type == "896" && postalSlipType.reasonHint != null) {
                                mandatorySteps.add("reason")
                            }

                            // Same step rules as the Success branch, except that unknown fields
                            // are ignored without logging.
                            postalSlipType?.mandatoryFields?.let { mandatoryFields ->
                                mandatoryFields.forEach { field ->
                                    when (field) {
                                        "client" -> {
                                            mandatorySteps.add("client")
                                        }
                                        "aux_info_invoice_number", "aux_info_customer_number" -> {
                                            if (!mandatorySteps.contains("aux_info")) {
                                                mandatorySteps.add("aux_info")
                                            }
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                            val reasonHint =
                                postalSlipType?.reasonHint ?: requireContext().getString(R.string.postal_slip_reason_message)
                            // These fields are set directly, not through setQrData, so they are
                            // updated even after a barcode download.
                            uiModel.beneficiaryName.set(uiState.postalSlipBeneficiaryResponse.name)
                            uiModel.mandatorySteps.set(mandatorySteps)
                            uiModel.reasonHint.set(reasonHint)
                        }
                        is PostalSlipScannerViewModel.UiStateScanner.Loading -> {
                            // Loading and Error only log. The UI does not change for them.
                            Timber.d("Loading")
                        }
                        is PostalSlipScannerViewModel.UiStateScanner.Error -> {
                            Timber.d("Error ${uiState.error}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the picker callback as well as from onResult.
     */
    private fun barcodeNotRecognized() {
        // A null context means the fragment is detached, where requireContext would throw.
        if (this.context != null) {
            uiModel.scannerText.set(requireContext().getString(R.string.barcode_scanner_not_recognized))
            uiModel.scannerIcon.set(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_clear_24dp_white
                )
            )
        }
        // Restores the text and icon matching the data read so far after 2 × 1000 = 2000 ms. The
        // fragment may be detached by then, so context is checked again.
        android.os.Handler(Looper.getMainLooper()).postDelayed(
            {
                // cameraSuggestGoOn tells whether any slip field has been read. The message and
                // icon return to "done" in that case and to the search prompt otherwise.
                if (this.context != null && uiModel.cameraSuggestGoOn.get()) {
                    uiModel.scannerText.set(requireContext().getString(R.string.postal_slip_scanner_done))
                    uiModel.scannerIcon.set(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_qr_found
                        )
                    )
                } else if (this.context != null) {
                    uiModel.scannerText.set(requireContext().getString(R.string.scanner_search_text))
                    uiModel.scannerIcon.set(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_cards_scan
                        )
                    )
                }
            },
            2 * 1000.toLong()
        )
    }

    /**
     * The flash button is removed from the layout when the camera has no flash.
     */
    override fun onCameraInfo(hasFlash: Boolean) {
        flashButton.visibility = if (hasFlash) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Inner class, so it can reach the fragment's context and rxSubscription. Its fields are bound
     * from the layout, and clickContinue reads them.
     */
    inner class UiModel {
        val codeId = ObservableString("")
        val td = ObservableString("")
        val cc = ObservableString("")
        val psId = ObservableString("")
        val amountCent = ObservableLong()
        val amount = ObservableString("")
        val reasonHint = ObservableString("")
        val beneficiaryName = ObservableString("")
        val mandatorySteps = ObservableField<ArrayList<String>>()

        /**
         * True when any of td, cc, psId or amount is non-empty. combineLatest emits only after all
         * four sources have emitted once. The device vibrates on every combined emission that is
         * true, not just the first. Example: td "123" with the rest empty gives true and a
         * vibration.
         */
        val cameraSuggestGoOn = ObservableBoolean().apply {
            val observable =
                Observable.combineLatest(
                    td.toRxObservable(),
                    cc.toRxObservable(),
                    psId.toRxObservable(),
                    amount.toRxObservable(),
                    { td, cc, psId, amount ->

                        val b = td.isNotEmpty() || cc.isNotEmpty() || psId.isNotEmpty() || amount.isNotEmpty()
                        if (b) {
                            context?.vibrateForFeedback()
                        }
                        b
                    }
                )
                    .subscribe {
                        this.set(it)
                    }
            rxSubscription += observable
        }

        /**
         * Declared after cameraSuggestGoOn because properties initialize in declaration order.
         * Declared earlier, it would subscribe to a field that is not yet set.
         */
        val scannerIcon = ObservableField<Drawable>().apply {
            val observable = cameraSuggestGoOn.toRxObservable().subscribe {
                if (it) {
                    this.set(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_qr_found
                        )
                    )
                } else {
                    this.set(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_cards_scan
                        )
                    )
                }
            }
            rxSubscription += observable
        }

        /**
         * Follows cameraSuggestGoOn like scannerIcon. barcodeNotRecognized also overwrites it for
         * a while.
         */
        val scannerText = ObservableString().apply {
            val observable = cameraSuggestGoOn.toRxObservable().subscribe {
                if (it) {
                    this.set(requireContext().getString(R.string.postal_slip_scanner_done))
                } else {
                    this.set(requireContext().getString(R.string.postal_slip_scanner_message))
                }
            }
            rxSubscription += observable
        }
    }

    /**
     * Its methods are invoked by the layout through the handler variable set in onCreateView.
     */
    inner class Handler {
        /**
         * Sends an empty bundle under the skip key.
         */
        fun skip() {
            parentFragmentManager.setFragmentResult(requestKeyScanSkip, Bundle())
        }

        /**
         * The chosen file is handled by the picker callback declared above.
         */
        fun clickUpload() {
            picker.launchImageOrPDFPicker()
        }

        /**
         * Sends the current uiModel values, with the amount in the minor units stored in
         * amountCent. mandatorySteps is added as a serializable ArrayList only when it has been
         * set.
         */
        fun clickContinue() {
            parentFragmentManager.setFragmentResult(
                requestKeyOcrResult,
                Bundle().apply {
                    putString(SCANNER_RESULT_OCR_TD, uiModel.td.get())
                    putString(SCANNER_RESULT_OCR_CC, uiModel.cc.get())
                    putString(SCANNER_RESULT_OCR_PS_ID, uiModel.psId.get())
                    putLong(SCANNER_RESULT_OCR_AMOUNT, uiModel.amountCent.get())
                    putString(SCANNER_RESULT_OCR_PS_ID, uiModel.psId.get())
                    putString(SCANNER_RESULT_OCR_BENEFICARY_NAME, uiModel.beneficiaryName.get())
                    uiModel.mandatorySteps.get()?.let {
                        putSerializable(SCANNER_RESULT_OCR_MANDATORY_STEPS, it)
                    }
                }
            )
        }
    }
}
