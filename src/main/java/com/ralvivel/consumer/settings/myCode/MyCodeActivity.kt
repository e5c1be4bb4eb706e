/*
 * Hosts a Compose screen over a blurred or solid window background and turns each user callback
 * into a MyCodeAction sent to MyCodeViewModel. The view model answers in two ways. uiState drives
 * MyCodeContent, and one-off MyCodeEvent values are handled by handleEvent: clipboard, share
 * choosers, a bottom sheet, navigation, a toast or the custom-amount dialog. Data is reloaded on
 * every resume, and a successful result from the edit screen is reported back as
 * OnSatistagUpdated. The custom-amount dialog keeps the typed value in amount, in cents, until
 * Share passes it to the view model.
 */
package com.ralvivel.consumer.settings.myCode

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.field.DecimalFormatter
import com.ralvivel.consumer.extensions.applySecureFlagForRelease
import com.ralvivel.consumer.extensions.focusAndShowKeyboard
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.removeSecureFlagForRelease
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.extensions.toFloatOrZero
import com.ralvivel.consumer.settings.SettingsAnalytics
import com.ralvivel.consumer.settings.databinding.DialogSetCustomAmountBinding
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.satistag.privacy_settings.PrivacySettingsBottomSheetFragment
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.text.DecimalFormatSymbols
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyCodeActivity : BaseActivity() {
    @Inject
    lateinit var analytics: SettingsAnalytics

    /**
     * Created lazily on first access through DefaultViewModelFactory, which receives
     * archExceptionHandler as a function reference.
     */
    internal val viewModel: MyCodeViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, MyCodeViewModel::class.java)
    }
    /**
     * Last amount parsed from the dialog, in cents. It is null until text is typed and reset to
     * null each time the dialog opens. Share sends 0 when it is still null.
     */
    private var amount: Int? = null

    /**
     * Fetched lazily and nullable, so the copy step uses a safe call and simply does nothing if no
     * clipboard service is returned.
     */
    private val clipboardManager by lazy { ContextCompat.getSystemService(this, ClipboardManager::class.java) }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK is forwarded; a cancelled edit is ignored.
     */
    val editSatistagLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.onUser(MyCodeAction.OnSatistagUpdated)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBlurBehind()
        // Injection must come before anything reads the lateinit analytics field, which would
        // otherwise throw.
        DaggerSettingsComponent.factory()
            .create((applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                // Collected only while the lifecycle is at least STARTED, so the UI stops
                // observing state in the background.
                val state: MyCodeUiState by viewModel.uiState.collectAsStateWithLifecycle()
                CollectEventsWithLifecycle(viewModel.events) { event: MyCodeEvent ->
                    handleEvent(event)
                }
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { },
                            actions = {
                                IconButton(
                                    content = {
                                        Icon(
                                            painter = painterResource(id = com.ralvivel.consumer.resources.R.drawable.ic_pencil),
                                            tint = colorResource(id = com.ralvivel.consumer.resources.R.color.icon_color_primary),
                                            contentDescription = null,
                                        )
                                    },
                                    onClick = {
                                        viewModel.onUser(MyCodeAction.OnEditClicked)
                                    }
                                )
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = Color.Transparent,
                            ),
                        )
                    },
                    containerColor = Color.Transparent,
                ) { paddingValues ->
                    Box(
                        modifier = Modifier.padding(paddingValues),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Close goes through the back dispatcher rather than finish(), so
                        // registered back callbacks run just as for a system back press.
                        MyCodeContent(
                            state = state,
                            onCopyClicked = { tag -> viewModel.onUser(MyCodeAction.OnCopyClicked(tag)) },
                            onCloseClicked = { onBackPressedDispatcher.onBackPressed() },
                            onShareCustomAmount = {
                                viewModel.onUser(MyCodeAction.OnSetCustomAmountClicked)
                            },
                            onShare = { viewModel.onUser(MyCodeAction.OnShareClicked) }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the edit screen or a share
        // chooser closes, so shown data is refreshed each time.
        viewModel.onUser(MyCodeAction.LoadMyCodeData)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the call in onStop, so the flag change covers exactly the period the
        // activity is started.
        this.applySecureFlagForRelease()
    }

    override fun onStop() {
        super.onStop()
        this.removeSecureFlagForRelease()
    }

    private fun handleEvent(event: MyCodeEvent) {
        when (event) {
            is MyCodeEvent.CopiedTag -> {
                // "Satistag" is only the clip's label; the copied text is event.tag.
                val clipData = ClipData.newPlainText("Satistag", event.tag)
                clipboardManager?.setPrimaryClip(clipData)
            }

            is MyCodeEvent.ShareCustomAmount ->
                ShareUtils(this).shareTextChooser(this, event.shareLink)

            is MyCodeEvent.ShareQrCode -> ShareUtils(this).shareTextChooser(
                this,
                event.qrCodeUrl
            )

            is MyCodeEvent.ShowCustomAmountDialog -> showSetAmountPopUp()
            is MyCodeEvent.ShowPrivacySettingsBottomSheet -> PrivacySettingsBottomSheetFragment().show(
                supportFragmentManager,
                "PrivacySettingsBottomSheetFragment"
            )

            is MyCodeEvent.NavigateBack -> finish()
            MyCodeEvent.NavigateToEditSatistag ->
                editSatistagLauncher.launch(junction.settings.editSatistag)

            MyCodeEvent.ShowSatistagUpdatedToast ->
                showToast(
                    getString(com.ralvivel.consumer.resources.R.string.satistag_edit_success_notification)
                )
        }
    }

    private fun setBlurBehind() {
        // Blur needs API 31 or newer and cross-window blur enabled on the device; otherwise the
        // window gets an opaque surface colour. Both blur radii are 80 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && windowManager.isCrossWindowBlurEnabled) {
            window.setBackgroundBlurRadius(80)
            window.attributes.setBlurBehindRadius(80)
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        } else
            window.setBackgroundDrawableResource(com.ralvivel.consumer.resources.R.color.surface_color_base)
    }

    private fun showSetAmountPopUp() {
        // Clears any value left from a previous dialog so it cannot be shared again by mistake.
        amount = null
        val finalDialogBinding = DialogSetCustomAmountBinding.inflate(LayoutInflater.from(this))
        // Not cancelable, so the dialog closes only through the Cancel or Share buttons.
        val dialog: AlertDialog = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        val watcher: TextWatcher = object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // The clear icon appears only while the field has text.
                finalDialogBinding.input.isEndIconVisible = length > 0
                // Amount is kept in cents
                amount = try {
                    // Commas become dots so the text parses as a float. For example, "0,29"
                    // becomes "0.29", and 0.29f * 100 is about 28.999998, which Math.round turns
                    // into 29 cents.
                    val cleanString = s?.toString()?.replace(",", ".")
                    Math.round((cleanString?.toFloatOrZero() ?: 0f) * 100)
                } catch (_: Exception) {
                    0
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Replacing the text re-triggers the watcher, so skip nested calls
                if (isFormatting) return
                isFormatting = true
                // Replaces the whole text with the formatter's output. This fires onTextChanged
                // again, so amount is recomputed from the formatted text.
                s?.replace(0, s.length, DecimalFormatter().formatForVisual(s.toString()))
                isFormatting = false
            }
        }

        dialog.setView(finalDialogBinding.root)
        // Applied to the activity's window, asking for the keyboard to be visible when input gets
        // focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        finalDialogBinding.inputEditText.addTextChangedListener(watcher)

        val currentDecimalSeparator =
            DecimalFormatSymbols.getInstance().decimalSeparator
        // Only digits and the locale's decimal separator can be typed. In a comma locale the
        // accepted set is "0123456789,", and the replace in onTextChanged turns the comma into a
        // dot for parsing.
        finalDialogBinding.inputEditText.keyListener = DigitsKeyListener.getInstance(
            "0123456789$currentDecimalSeparator"
        )
        finalDialogBinding.inputEditText.focusAndShowKeyboard()
        // Starts hidden because the field is empty. The watcher shows it once text is typed.
        finalDialogBinding.input.isEndIconVisible = false
        finalDialogBinding.input.setEndIconOnClickListener {
            finalDialogBinding.inputEditText.text?.clear()
        }

        // Reports the cancel to the view model, hides the keyboard, then dismisses. The throttled
        // listener limits repeated taps.
        finalDialogBinding.genericCancel.setOnClickListenerThrottle {
            viewModel.onUser(MyCodeAction.OnCustomAmountCancelClicked)
            finalDialogBinding.inputEditText.hideSoftInput()
            dialog.dismiss()
        }

        finalDialogBinding.genericShare.setOnClickListenerThrottle {
            // The input is disabled and the watcher detached before the amount is written back.
            // Otherwise the formatted text would be parsed into amount again and reformatted by
            // afterTextChanged.
            finalDialogBinding.inputEditText.isEnabled = false
            finalDialogBinding.inputEditText.removeTextChangedListener(watcher)
            // Multiplying by 1L widens the cents value to Long for the display formatter.
            finalDialogBinding.inputEditText.setGorgeousAmountMD(
                (amount ?: 0) * 1L,
                sessionVariables.currentCurrency
            )
            // Leave the formatted amount visible briefly before closing
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the delayed dismiss is cancelled if the activity is
                // destroyed first.
                delay(1000L)
                dialog.dismiss()
            }
            // Sent at once, before the one-second delay ends, so sharing starts while the
            // formatted amount is still on screen.
            viewModel.onUser(MyCodeAction.OnShareCustomAmountClicked(amount ?: 0))
        }

        // Shown only after the view, watcher, key listener and all button listeners are set.
        dialog.show()
    }
}
