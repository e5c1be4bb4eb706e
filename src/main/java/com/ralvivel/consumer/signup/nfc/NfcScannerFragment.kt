/*
 * Shows a bottom sheet that reads an identity document's chip over NFC and reports the outcome to
 * the parent as a fragment result under NFC_SCAN_REQUEST_KEY. onResume turns on reader mode and
 * checks that NFC is on; if it is off, a dialog can send the user to system settings. onPause
 * turns reader mode off. A tag with IsoDep starts connect on the IO dispatcher, which tries each
 * key from RegistrationVariables with EacAuth, then reads and parses the data groups, stores the
 * face image and posts the person details, or posts a failed flag. The checkNfcWithRetry flag
 * carries state from the settings dialog to the next onResume.
 */
package com.ralvivel.consumer.signup.nfc

import android.content.Context
import android.content.Intent
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentNfcScannerBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.fastsignup.nfc.EacAuth

import java.io.ByteArrayOutputStream
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Suppress("LongMethod")
class NfcScannerFragment : BottomSheetDialogFragment(), NfcAdapter.ReaderCallback {

    /**
     * Inflated on first access with no locking; every access shown runs on the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentNfcScannerBinding.inflate(layoutInflater) }
    internal val documentType by lazy {
        // The non-null assertion throws if the argument is missing; show always sets it.
        requireArguments().getSerializableSafe("documentType", DocumentType::class.java)!!
    }
    /**
     * Nullable because create can return null, so every use goes through a safe call.
     */
    internal val pulsingImage by lazy {
        AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.ic_nfc_animation)
    }
    /**
     * Null on devices without NFC. Reader mode is then skipped and isNfcEnabled returns false, so
     * the disabled dialog appears.
     */
    private val nfcAdapter by lazy { NfcAdapter.getDefaultAdapter(requireContext()) }

    /**
     * Set when the user is sent to NFC settings. The next onResume polls up to three times, 500 ms
     * apart, so a setting that turns on just after returning is still detected. It is then
     * cleared.
     */
    private var checkNfcWithRetry = false

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var analytics: SignupAnalytics

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must finish before any injected field is read; onAttach runs before view
        // creation and resume.
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Back presses and outside taps cannot close the sheet. Only the button, a successful
            // scan, or show and hide dismiss it.
            isCancelable = false
            behavior.isHideable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.title.text = getString(ResourcesR.string.signup_nfc_title_step_init)
        // Only IdCardBack gets the card artwork and text; every other type, IdCardFront included,
        // gets the passport ones.
        if (documentType == DocumentType.IdCardBack) {
            binding.image.setImageResource(R.drawable.img_nfc_scan_idcard)
            binding.subtitle.text = getString(ResourcesR.string.signup_nfc_scanner_cie_description).fromHtml()
        } else {
            binding.image.setImageResource(R.drawable.img_nfc_scan_passport)
            binding.subtitle.text =
                getString(ResourcesR.string.signup_nfc_scanner_passport_description).fromHtml()
        }


        // Posts the cancelled flag. Dismissing while allowing state loss lets this work even after
        // the activity has saved its state.
        binding.button.setOnClickListener {

            val args = Bundle()
                .apply{
                    putBoolean(NFC_SCAN_CANCELLED_KEY, true)
                }

            setFragmentResult(
                NFC_SCAN_REQUEST_KEY, args
            )
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pulsingImage?.start()
    }

    override fun onResume() {
        super.onResume()
        // Polls only NFC-A and NFC-B, skips the NDEF check and checks tag presence every 1000 ms.
        // Results arrive in onTagDiscovered.
        nfcAdapter?.let { nfc ->
            nfc.enableReaderMode(
                requireActivity(),
                this,
                NfcAdapter.FLAG_READER_NFC_A or
                        NfcAdapter.FLAG_READER_NFC_B or
                        NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                Bundle().apply {
                    putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000)
                })
        }

        if (checkNfcWithRetry) {
            checkNfcWithRetry = false
            checkNfcEnabled(3, 500)
        } else {
            checkNfcEnabled()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with enableReaderMode in onResume, so the scanner listens only while this fragment
        // is resumed.
        nfcAdapter?.disableReaderMode(requireActivity())
    }

    override fun onTagDiscovered(tag: Tag?) {
        val techList = tag!!.techList
        // Tags without IsoDep are ignored with no result, and the sheet keeps waiting.
        if (listOf(*techList).contains("android.nfc.tech.IsoDep")) {
            val isoDep = IsoDep.get(tag)!!
            connect(isoDep)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun connect(isoDep: IsoDep) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var mrz: String? = null
                // Starts as the first key's code, so a failure before any key is tried still
                // reports a code.
                var errorCode: String? = registrationVariables.keyFastSignup.firstOrNull()?.third

                try {
                    setProgress(10)
                    setTitle(ResourcesR.string.signup_nfc_title_step_started)
                    isoDep.connect()
                    Timber.d("ISODEP CONNECTED")

                    isoDep.timeout = 6_000

                    val eacAuth = EacAuth(isoDep)

                    // Try each key until one authenticates
                    for (key in registrationVariables.keyFastSignup) {
                        // A failing key records its code and exception message and the loop moves
                        // on. If every key fails, reading still continues, and the last key's code
                        // and message reach analytics only if a later step throws.
                        try {
                            Timber.d("MRZ: [redacted]")
                            eacAuth.initAuth(key.second)
                            break
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errorCode = key.third
                            mrz = e.message
                        }
                    }

                    setProgress(30)

                    // The callback is not suspending, so each progress update is launched
                    // separately. It maps the reported value to 30 + value × 15; for example, 2
                    // gives 60.
                    val dgs = eacAuth.readDgs(documentType.name.uppercase(Locale.ROOT)) {
                        lifecycleScope.launch {
                            setProgress(30 + (it.toInt() * 15))
                        }
                    }

                    for (dg in dgs) {
                        eacAuth.parseDg(dg.toInt())
                    }

                    isoDep.close()
                    Timber.d("ISODEP CLOSED")

                    val faceStream = ByteArrayOutputStream()
                    // If there is no face image, the stream stays empty and pictureDocument
                    // becomes an empty array.
                    eacAuth.personDetails.faceImage?.compress(Bitmap.CompressFormat.JPEG, 100, faceStream)

                    registrationVariables.pictureDocument = faceStream.toByteArray()

                    setProgress(100)
                    setTitle(ResourcesR.string.signup_nfc_title_step_finish)

                    analytics.trackNfcScanSuccess(documentType)

                    // The result is posted on the main thread.
                    withContext(Dispatchers.Main.immediate) {
                        setFragmentResult(
                            NFC_SCAN_REQUEST_KEY,
                            Bundle().apply {
                                serializable(NFC_SCAN_PERSON_DETAILS_KEY to eacAuth.personDetails)
                            }
                        )
                    }

                    dismiss()
                } catch (e: Exception) {
                    // Wrapped so that an error while closing cannot replace the original
                    // exception.
                    runCatching { isoDep.close() }
                    Timber.e(e)

                    // Once the fragment is detached or has no context, analytics and the result
                    // are skipped.
                    if (isDetached || context == null) return@withContext

                    // A message from a failed key takes precedence over the exception that ended
                    // the scan.
                    val message = mrz ?: e.message
                    analytics.trackNfcScanFail(documentTypeForAnalytics, errorCode, message)

                    withContext(Dispatchers.Main.immediate) {
                        binding.title.text = getString(ResourcesR.string.signup_nfc_title_step_error)
                        setProgress(0)

                        setFragmentResult(
                            NFC_SCAN_REQUEST_KEY,
                            Bundle().apply {
                                putBoolean(NFC_SCAN_FAILED_KEY, true)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns at once: it launches a separate coroutine on the main thread. The coroutine checks
     * attachment before touching the binding, so late updates after teardown are dropped.
     */
    internal suspend fun setProgress(value: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                if (isDetached || context == null) return@withContext

                binding.progressLoading.setProgress(value, true)
            }
        }
    }

    internal suspend fun setTitle(@StringRes title: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                if (isDetached || context == null) return@withContext

                binding.title.text = getString(title)
            }
        }
    }

    /**
     * Both ID card sides map to one label; every other type is reported as passport.
     */
    internal val documentTypeForAnalytics by lazy {
        when(documentType) {
            DocumentType.IdCardFront, DocumentType.IdCardBack -> "id_card"
            else -> "passport"
        }
    }

    /**
     * The defaults mean a single check with no delay.
     */
    private fun checkNfcEnabled(
        retryTimes: Int = 1,
        retryDelay: Long = 0
    ) {
        lifecycleScope.launch {
            if (!isNfcEnabled(retryTimes, retryDelay)) {
                showNfcNotEnabledDialog()
            } else {
                // Restarting on each animation end makes the drawable loop continuously.
                pulsingImage?.registerAnimationCallback(object :
                    Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        binding.image.post {
                            pulsingImage?.start()
                        }
                    }
                })
                binding.image.background = pulsingImage
                binding.image.post {
                    pulsingImage?.start()
                }
            }
        }
    }

    /**
     * With 3 tries and 500 ms, the adapter is checked up to three times, and the delay also
     * follows the last failed check, so false comes after about 1500 ms. A null adapter always
     * gives false.
     */
    private suspend fun isNfcEnabled(retryTimes: Int, retryDelay: Long): Boolean {
        repeat(retryTimes) {
            if (nfcAdapter?.isEnabled == true) {
                return true
            }
            delay(retryDelay)
        }

        return false
    }

    private fun showNfcNotEnabledDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireContext().getString(ResourcesR.string.signup_nfc_title_disabled))
            .setMessage(requireContext().getString(ResourcesR.string.signup_nfc_message_disabled))
            .setPositiveButton(
                getString(android.R.string.ok)
            ) { dialog, _ ->
                if (isAdded) {
                    checkNfcWithRetry = true
                    val intent = Intent(Settings.ACTION_NFC_SETTINGS)
                    startActivity(intent)
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }

    companion object {
        /**
         * Tag used by show and hide to find an existing instance.
         */
        private const val TAG = "NFC_SCAN_DOCUMENT"

        const val NFC_SCAN_REQUEST_KEY = "NFC_SCAN"
        const val NFC_SCAN_PERSON_DETAILS_KEY = "PERSON_DETAILS"
        const val NFC_SCAN_FAILED_KEY = "FAILED"
        const val NFC_SCAN_CANCELLED_KEY = "CANCELLED"

        fun show(fragmentManager: FragmentManager, documentType: DocumentType) {
            (fragmentManager.findFragmentByTag(TAG) as? NfcScannerFragment)?.dismiss()
            NfcScannerFragment().apply {
                arguments = Bundle().serializable(
                    "documentType" to documentType
                )
            }.show(fragmentManager, TAG)
        }

        fun hide(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? NfcScannerFragment)?.dismiss()
        }
    }
}
