/*
 * Runs the PIN entry screen. The keypad, delete key, fingerprint button and help, forgot-PIN and
 * pay-offline controls send input to CheckPinViewModel. The activity draws each CheckPinState in
 * onState and carries out each one-shot CheckPinEvent in onEvent, which covers navigation,
 * finishing with a result and the biometric prompt. keyboardEnabled, the progress indicator and
 * backDisabledCallback are shared by many state branches, so a branch that disables controls needs
 * a later state to turn them back on. Injection must run before super.onCreate. Both flows are
 * collected before the Create action is sent.
 */
package com.ralvivel.customer.auth.checkpin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.biometric.FingerprintDialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.EasyFingerprint
import com.ralvivel.commons.animateError
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.formatWaitSeconds
import com.ralvivel.consumer.extensions.pinSelected
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showOrInvisible
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.views.StatusMessage
import com.ralvivel.customer.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.di.DaggerCheckPinComponent
import com.ralvivel.customer.auth.offline.PayOfflineActivity
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.databinding.ActivityCheckPinBinding
import java.util.concurrent.Executor

class CheckPinActivity : BaseActivity() {

    companion object {
        const val ARG_UNLOCK_WITH_FINGERPRINT = "UNLOCK_WITH_FINGERPRINT"
        const val ARG_SHOW_FORGOT_PIN = "SHOW_FORGOT_PIN"
        const val ARG_PIN_TYPE = "ARG_PIN_TYPE"
        const val ARG_SKIP_INITIAL_BIOMETRIC = "SKIP_INITIAL_BIOMETRIC"

        /**
         * Builds the launch intent. skipInitialBiometric defaults to false, so callers that leave
         * it out still get all four extras.
         */
        fun newIntent(
            context: Context,
            unlockWithFingerprint: Boolean,
            showForgotPin: Boolean,
            pinType: PinType,
            skipInitialBiometric: Boolean = false
        ): Intent =
            Intent(context, CheckPinActivity::class.java).apply {
                putExtra(ARG_UNLOCK_WITH_FINGERPRINT, unlockWithFingerprint)
                putExtra(ARG_SHOW_FORGOT_PIN, showForgotPin)
                // The putExtra overload is picked by the static type of PinType, so this compiles
                // only while PinType is Serializable or Parcelable.
                putExtra(ARG_PIN_TYPE, pinType)
                putExtra(ARG_SKIP_INITIAL_BIOMETRIC, skipInitialBiometric)
            }
    }

    /**
     * NONE skips synchronisation because the binding is only touched on the main thread. The first
     * access, in setContentView, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCheckPinBinding.inflate(layoutInflater) }
    /**
     * The factory receives a reference to archExceptionHandler, so ViewModel failures come back to
     * the override below, which restores the controls.
     */
    private val viewModel: CheckPinViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            CheckPinViewModel::class.java
        )
    }
    /**
     * create returns a nullable drawable, which is why every use below goes through a safe call.
     */
    private val pulsingButton by lazy { AnimatedVectorDrawableCompat.create(this, R.drawable.ic_touch_id_animation) }

    // Swallows back presses while the PIN is being verified
    private val backDisabledCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Handles the end of the reset flow. A non-OK result sends ResetPin and re-enables the keypad.
     * An OK result passes the same code on to this screen's caller and closes it.
     */
    private val resetPinActivityContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            viewModel.onUser(CheckPinAction.ResetPin)
            keyboardEnabled(true)
        } else {
            setResult(it.resultCode)
            finish()
        }
    }

    private val forgotPinActivityContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only a successful forgot-PIN flow clears the retry countdown. A cancel leaves the
        // current wait in place.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(CheckPinAction.ResetCountdown)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so injected members such as junction are ready
        // before any base-class or UI code uses them. waitForLoginResult is also set before the
        // base onCreate runs.
        DaggerCheckPinComponent.factory().create((applicationContext as App).appComponent).inject(this)
        waitForLoginResult = true
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        (applicationContext as App).appComponent.inject(this)
        setContentView(binding.root)
        // Default back handling reports RESULT_CANCELED to the caller and closes the screen.
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Registered second, so it takes priority over the callback above whenever
        // LoadingVerifyPin enables it.
        onBackPressedDispatcher.addCallback(backDisabledCallback)
        setupInsets()
        setupUi()
        // Events are collected immediately and state with the lifecycle. Create is sent only after
        // both collectors are attached, so anything it emits is seen.
        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        viewModel.onUser(CheckPinAction.Create)
    }

    private fun setupInsets() {
        // Sizes the topInset and bottomInset spacer views to the status bar and navigation bar
        // heights. Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            binding.topInset.updateLayoutParams<LinearLayout.LayoutParams> {
                height = statusInset.top
            }

            binding.bottomInset.updateLayoutParams<LinearLayout.LayoutParams> {
                height = navInset.bottom
            }

            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupUi() {
        // Whenever the status banner shows or hides, the strip behind the status bar takes the
        // banner's colour or goes transparent.
        binding.statusMessageTextView.setOnVisibilityChangedListener(object : StatusMessage.OnVisibilityChangedListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                updateStatusBarColor(isVisible)
            }
        })

        // Finishes without calling setResult, so the caller gets whatever result was set before,
        // which is RESULT_CANCELED by default on Android.
        binding.btnBack.setOnClickListener { finish() }
        binding.btnHelp.setOnClickListener {
            viewModel.onUser(CheckPinAction.HelpClicked)
            viewModel.endFirstUserInteractionTrace("support_request")
        }
        binding.checkpinForgotPin.setOnClickListener { viewModel.onUser(CheckPinAction.ForgotPinClicked) }
        // Each key sends its own label text as the digit, so the layout labels must be the digits
        // themselves.
        binding.key1Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key2Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key3Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key4Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key5Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key6Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key7Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key8Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key9Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        binding.key0Button.setOnClickListener { viewModel.addNumberToPin((it as TextView).text) }
        // The pulsing drawable becomes the button background. The first start is posted so it runs
        // once the view is attached.
        binding.fingerPrint.apply {
            background = pulsingButton
            post { pulsingButton?.start() }
            setOnClickListener { viewModel.onUser(CheckPinAction.FingerprintClicked) }
        }
        // Restart the pulse animation while the fingerprint button is enabled
        pulsingButton?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                binding.fingerPrint.let {
                    if (it.isEnabled)
                        it.post { pulsingButton?.start() }
                }
            }
        })
        // A tap removes the last digit, and a long press clears the whole PIN and consumes the
        // event.
        binding.btnDelete.setOnClickListener { viewModel.removeLastNumberFromPin() }
        binding.btnDelete.setOnLongClickListener {
            viewModel.cleanPinCode()
            true
        }
        binding.payOfflineBox.setOnClickListener {
            viewModel.onUser(CheckPinAction.PayOfflineBoxClicked)
        }
    }

    private fun updateStatusBarColor(statusMessageVisible: Boolean) {
        if (statusMessageVisible) {
            binding.topInset.setBackgroundColor(binding.statusMessageTextView.getBackgroundColor())
        } else {
            binding.topInset.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun onEvent(event: CheckPinEvent) {
        when (event) {
            // Only an OK result from this flow is acted on; see forgotPinActivityContract.
            CheckPinEvent.NavToForgotPin -> forgotPinActivityContract.launch(junction.startup.forgot)
            CheckPinEvent.OpenPayOfflineScreen -> {
                // resetUi hides the pay-offline box and re-enables the controls before the offline
                // screen opens on top.
                resetUi()
                startActivity(Intent(this, PayOfflineActivity::class.java))
            }
            CheckPinEvent.NavToResetPin -> {
                // This screen stays open under the reset flow; resetPinActivityContract reports
                // its outcome to the caller or returns the user to PIN entry.
                resetPinActivityContract.launch(
                    junction.settings.changePin.apply { putExtra("VERIFY_PIN", false) }
                )
            }
            // Opens the automatic payments home with PULL_PENDING_ACTIONS set, reports RESULT_OK
            // and closes this screen.
            CheckPinEvent.NavToAutomaticPayments -> {
                val home = junction.automaticPayments.home.apply {
                    putExtra("PULL_PENDING_ACTIONS", true)
                }
                startActivity(home)
                setResult(Activity.RESULT_OK)
                finish()
            }
            CheckPinEvent.NavToSignup -> {
                // CLEAR_TOP removes any activities above an existing sign-up home in the task.
                // This screen then finishes without setting a result.
                startActivity(junction.signup.home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            is CheckPinEvent.FinishWithResult -> {
                setResult(event.resultCode)
                finish()
            }
            is CheckPinEvent.ShowBiometricDialog -> showBiometricDialog(buildBiometricPrompt(), event.easyFp)
            CheckPinEvent.NavToChatBot -> {
                startActivity(junction.faqRouter.chatBot(ChatBotOrigin.PIN.value))
            }
            CheckPinEvent.NavToGeneralSupport -> {
                startActivity(ContactUsActivity.newIntent(this, "SUPPORT_REQUEST"))
            }
        }
    }

    private fun onState(state: CheckPinState) {
        when (state) {
            is CheckPinState.PinLength -> {
                // Each of the five slots shows either a filled dot or an underline. For length 3,
                // pin1 to pin3 are selected, underPin1 to underPin3 are invisible, and underPin4
                // and underPin5 stay visible. Lengths above 5 look the same as 5.
                binding.pin1.pinSelected(state.pinLength > 0)
                binding.pin2.pinSelected(state.pinLength > 1)
                binding.pin3.pinSelected(state.pinLength > 2)
                binding.pin4.pinSelected(state.pinLength > 3)
                binding.pin5.pinSelected(state.pinLength > 4)
                binding.underPin1.showOrInvisible(state.pinLength <= 0)
                binding.underPin2.showOrInvisible(state.pinLength <= 1)
                binding.underPin3.showOrInvisible(state.pinLength <= 2)
                binding.underPin4.showOrInvisible(state.pinLength <= 3)
                binding.underPin5.showOrInvisible(state.pinLength <= 4)
            }
            is CheckPinState.InitialState -> {
                // ChangePin and the else branch use the same title, but only ChangePin also shows
                // the back button.
                when (state.pinType) {
                    PinType.ChangePin -> {
                        binding.checkpinActivityTitle.text = getString(com.ralvivel.consumer.resources.R.string.checkpin_activity_title)
                        binding.btnBack.setVisible()
                    }
                    PinType.TransactionPinLocked -> binding.checkpinActivityTitle.text = getString(com.ralvivel.consumer.resources.R.string.pin_request_transactions_title)
                    else -> binding.checkpinActivityTitle.text = getString(com.ralvivel.consumer.resources.R.string.checkpin_activity_title)
                }
                binding.progressCircular.showOrInvisible(false)
                binding.fingerPrint.showOrInvisible(state.hasFingerprintAvailable)
                binding.checkpinForgotPin.show(state.showForgotPin)
            }
            CheckPinState.LoadingVerifyPin -> {
                // Turns on back swallowing. Within this class only the Error state turns it off
                // again.
                backDisabledCallback.isEnabled = true
                keyboardEnabled(false)
                binding.progressCircular.showOrInvisible(true)
                binding.checkpinForgotPin.isEnabled = false
                binding.btnHelp.isEnabled = false
            }
            is CheckPinState.CheckPinFinalized -> {
                keyboardEnabled(true)
                binding.progressCircular.showOrInvisible(false)
            }
            is CheckPinState.EnableFingerPrint -> binding.fingerPrint.showOrInvisible(state.enabled)
            is CheckPinState.CountDown -> {
                binding.progressCircular.showOrInvisible(false)
                // Shows the formatted wait time. Once time reaches 0 the retry text is hidden.
                binding.retry.text = getString(com.ralvivel.consumer.resources.R.string.generic_retry_time, state.time.formatWaitSeconds())
                binding.retry.show(state.time > 0)
            }
            is CheckPinState.ErrorGoToForgotPin -> {
                keyboardEnabled(true)
                binding.progressCircular.showOrInvisible(false)
                // The throwable is passed to the base exception handler after the keypad is
                // re-enabled.
                exceptionHandler().invoke(state.throwable)
            }
            is CheckPinState.ErrorCheckPinState -> {
                binding.progressCircular.showOrInvisible(false)
            }
            is CheckPinState.ErrorWrongPin -> {
                // A wrong PIN shakes the dots with vibration and brings back the keypad, help and
                // a visible, enabled forgot-PIN link.
                binding.checkpinForgotPin.applyInvertedColors()
                binding.dots.animateError(vibrate = true)
                keyboardEnabled(true)
                binding.progressCircular.showOrInvisible(false)
                binding.checkpinForgotPin.show(true)
                binding.checkpinForgotPin.isEnabled = true
                binding.btnHelp.isEnabled = true
            }
            is CheckPinState.KeyboardEnabled -> {
                keyboardEnabled(state.enabled)
            }
            is CheckPinState.ErrorUnauthorized -> {
                keyboardEnabled(true)
                binding.progressCircular.showOrInvisible(false)
                binding.checkpinForgotPin.show(true)
                binding.checkpinForgotPin.isEnabled = true
                binding.btnHelp.isEnabled = true
                // The dialog cannot be dismissed by the user and is shown under the tag RESTART.
                UnauthorizedDialogFragment().apply {
                    isCancelable = false
                    safeShow(supportFragmentManager, "RESTART")
                }
            }
            is CheckPinState.ErrorCertificateExpired -> {
                // An expired certificate resets the UI with vibration, shows a long toast, opens
                // the main root screen and closes this one as cancelled.
                resetUi(vibrate = true)
                Toast.makeText(this, getString(com.ralvivel.consumer.resources.R.string.checkpin_certificate_error), Toast.LENGTH_LONG).show()
                startActivity(junction.main.root)
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            CheckPinState.Error -> backDisabledCallback.isEnabled = false
            is CheckPinState.ShowMessage -> {
                val message = getString(state.resString)
                // Messages longer than 45 characters get LENGTH_LONG. A 50-character message shows
                // long, and a message of exactly 45 shows short.
                val toastDuration = if (message.length > 45) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                Toast.makeText(this, message, toastDuration).show()
            }
            is CheckPinState.ShowMessageString -> {
                val toastDuration = if (state.string.length > 45) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                Toast.makeText(this, state.string, toastDuration).show()
            }
            is CheckPinState.ErrorResetUi -> {
                // Resets the controls and clears the entered digits, so the dots return to empty
                // through a new PinLength state.
                resetUi(vibrate = true)
                viewModel.cleanPinCode()
            }
            is CheckPinState.PayOfflineBoxVisible -> {
                binding.payOfflineBox.isVisible = state.isVisible
            }
        }
    }

    /**
     * Restores the controls after an error or before leaving for the offline screen. It shakes the
     * dots (vibrating only on request), re-enables the keypad, help and forgot-PIN link, hides the
     * progress indicator and removes the pay-offline box from the layout.
     */
    private fun resetUi(vibrate: Boolean = false) {
        binding.dots.animateError(vibrate = vibrate)
        keyboardEnabled(true)
        binding.progressCircular.showOrInvisible(false)
        binding.checkpinForgotPin.isEnabled = true
        binding.checkpinForgotPin.show(true)
        binding.btnHelp.isEnabled = true
        binding.payOfflineBox.setGone()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the strip colour from the banner's current visibility before telling the
        // ViewModel the screen has resumed.
        updateStatusBarColor(binding.statusMessageTextView.isVisible)
        viewModel.onUser(CheckPinAction.Resume)
    }

    override fun onPause() {
        // Biometric fragments are removed before the base onPause runs.
        cleanBiometrics()
        super.onPause()
    }

    /**
     * Runs the base handling first, then gives back every control LoadingVerifyPin took away and
     * clears the partial PIN.
     */
    override fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        super.archExceptionHandler(exceptionData)
        keyboardEnabled(true)
        binding.progressCircular.showOrInvisible(false)
        binding.checkpinForgotPin.isEnabled = true
        binding.checkpinForgotPin.show(true)
        binding.btnHelp.isEnabled = true
        viewModel.cleanPinCode()
    }

    /**
     * Toggles the ten digit keys, the fingerprint button and delete together. Help and forgot-PIN
     * are handled separately by the callers.
     */
    private fun keyboardEnabled(enabled: Boolean) {
        binding.key1Button.isEnabled = enabled
        binding.key2Button.isEnabled = enabled
        binding.key3Button.isEnabled = enabled
        binding.key4Button.isEnabled = enabled
        binding.key5Button.isEnabled = enabled
        binding.key6Button.isEnabled = enabled
        binding.key7Button.isEnabled = enabled
        binding.key8Button.isEnabled = enabled
        binding.key9Button.isEnabled = enabled
        binding.key0Button.isEnabled = enabled
        binding.fingerPrint.isEnabled = enabled
        binding.btnDelete.isEnabled = enabled
        // The pulse loop stops once the button is disabled, because the end callback only restarts
        // it while enabled. Re-enabling therefore has to start it again here.
        if (enabled) binding.fingerPrint.post {
            pulsingButton?.start()
        }
    }

    private fun showBiometricDialog(biometricPrompt: BiometricPrompt, easyFp: EasyFingerprint) {
        // When biometricAuthenticate returns false, the fingerprint button is hidden and a long
        // toast is shown.
        if (!easyFp.biometricAuthenticate(biometricPrompt)) {
            binding.fingerPrint.setInvisible()
            Toast.makeText(this, com.ralvivel.consumer.resources.R.string.finger_print_issue, Toast.LENGTH_LONG).show()
        }
    }

    private fun buildBiometricPrompt(): BiometricPrompt {
        // On API 28 and above the activity's main executor is used. Older versions post to a
        // main-looper Handler, so the authentication callback runs on the main thread either way.
        val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mainExecutor
        } else {
            object : Executor {
                private val handler = Handler(Looper.getMainLooper())
                override fun execute(r: Runnable) {
                    handler.post(r)
                }
            }
        }
        // The authentication callback comes from the ViewModel, so biometric results are handled
        // there rather than in this activity.
        return BiometricPrompt(
            this,
            executor,
            viewModel.buildAuthenticationCallback()
        )
    }

    private fun cleanBiometrics() {
        // Finds biometric fragments both by type and by the two known tags. distinct stops a
        // fragment that matches both from being removed twice. commitNow removes each one
        // synchronously, before onPause continues.
        val biometricFragments = supportFragmentManager.fragments.filter { frag ->
            frag is BiometricFragment || frag is FingerprintDialogFragment
        }
        val knownTagFragments = listOfNotNull(
            supportFragmentManager.findFragmentByTag("FingerprintDialogFragment"),
            supportFragmentManager.findFragmentByTag("BiometricFragment")
        )
        (biometricFragments + knownTagFragments)
            .distinct()
            .forEach { fragment ->
                supportFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitNow()
            }
    }
}
