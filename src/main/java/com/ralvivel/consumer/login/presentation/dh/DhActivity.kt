/*
 * Hosts the DH login flow. onCreate injects dependencies, forces light mode when the RESET extra
 * is set, checks the app version in the background, and builds the navigation stack. It forwards
 * the DhFlow pinSent signal and incoming SMS broadcasts to the view models, and turns each DhEvent
 * from the ViewModel into an activity launch. Results from the welcome and change-PIN screens go
 * back to the ViewModel through activity-result launchers. The SMS receiver is active only between
 * onResume and onPause, and finish destroys the DhFlow instance.
 */
package com.ralvivel.consumer.login.presentation.dh

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.hideSoftInput
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.databinding.ActivityAuthDhBinding
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiverViewModel
import com.ralvivel.consumer.login.presentation.welcome.WelcomeActivity
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.setApplicationTheme
import com.ralvivel.customer.auth.DhFlow
import com.ralvivel.customer.login.presentation.smsreceiver.SmsReceiverImpl
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.setting.UpdateDialogFragment
import com.ralvivel.customer.setting.VersionUpdateMandatoryActivity
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class DhActivity : BaseActivity(false) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAuthDhBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<DhViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, DhViewModel::class.java)
    }

    private val smsViewModel by viewModels<SmsReceiverViewModel>()

    /**
     * Read once from the launching intent. A missing extra gives false, which leaves the theme
     * untouched.
     */
    private val reset: Boolean by lazy {
        intent.getBooleanExtra("RESET", false)
    }

    /**
     * The callback passes each received broadcast to smsViewModel.onSmsBroadcastReceived.
     */
    private val smsReceiver: SmsReceiverImpl by lazy {
        SmsReceiverImpl {
            smsViewModel.onSmsBroadcastReceived(it)
        }
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before every later step in onCreate, including those that read
        // authRepository, sessionVariables and junction.
        DaggerStartUpComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContentView(binding.root)

        if (reset) {
            // On API 31 and above the UiModeManager extension sets the app theme. Older versions
            // fall back to AppCompat's process-wide default night mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
                uiModeManager.setApplicationTheme(UiModeManager.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        lifecycleScope.launch {
            try {
                // If the retried block still throws, the catch below logs it with Timber.wtf, and
                // the rest of the flow continues without a version check.
                retry {
                    val versionUpdate = authRepository.getVersionUpdate()
                    when {
                        // An obsolete version takes precedence over the optional update. NEW_TASK
                        // with CLEAR_TASK clears this task, so the user cannot navigate back into
                        // login.
                        versionUpdate.isObsolete -> {
                            startActivity(
                                VersionUpdateMandatoryActivity
                                    .newIntent(this@DhActivity)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                        }
                        // The dialog is shown only while sessionVariables.updateShown is false.
                        // Setting the flag right after showing prevents a second dialog on later
                        // checks.
                        !versionUpdate.isUpdated && !sessionVariables.updateShown -> {
                            UpdateDialogFragment()
                                .show(supportFragmentManager, "UPDATE")
                            sessionVariables.updateShown = true
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.wtf(e)
            }
        }

        // The cast throws unless nav_host_fragment in the layout is a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // On a fresh start the stack comes from the ViewModel; after recreation the nav host
        // restores its own saved back stack, so the flow resumes where it left off.
        if (savedInstanceState == null) {
            rebuildNavigationStack(viewModel.navigationStack)
        }

        // Only true emissions call onPinSent. Errors are printed rather than rethrown, and the
        // subscription is added to rxSubscription.
        rxSubscription.add(
            DhFlow.getInstance(applicationContext)
                .uiModel.pinSent
                .toRxObservable()
                .subscribe({
                    if (it) viewModel.onPinSent()
                }, { it.printStackTrace() })
        )

        // Collection is set up before viewModel.init() is called.
        collectFlowImmediate(viewModel.events, ::onEvent)
        viewModel.init()
    }

    /**
     * For example, [A, B, C] navigates to A, then B, then C, leaving C on top with A and B beneath
     * it for back navigation.
     */
    private fun rebuildNavigationStack(destinations: List<Int>) {
        if (destinations.isEmpty()) {
            // Nothing to restore: start from the phone screen
            navController.navigate(R.id.dhPhoneFragment)
            return
        }
        
        // Replay every destination but the last one
        for (i in 0 until destinations.size - 1) {
            navController.navigate(destinations[i])
        }
        navController.navigate(destinations.last())
    }

    /**
     * Welcome and change-PIN go through the launchers, so their results return to the ViewModel.
     * The startup and NavigateNext branches call finish, which also destroys DhFlow.
     */
    fun onEvent(event: DhEvent) {
        when (event) {
            DhEvent.NavigateToWelcome -> {
                welcomeLauncher.launch(WelcomeActivity.newIntent(this))
            }
            DhEvent.NavigateToStartup -> {
                startActivity(StartupActivity.newIntent(this))
                finish()
            }
            DhEvent.NavigateToChangePin -> {
                // The change-PIN screen is opened with VERIFY_PIN set to false and with CLEAR_TOP.
                val intent = junction.settings
                    .changePin
                    .putExtra("VERIFY_PIN", false)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                changePinLauncher.launch(intent)
            }
            is DhEvent.NavigateNext -> {
                // For signup, the signup home intent gets CLEAR_TOP set. Otherwise the main root
                // intent is used unchanged.
                val intent = if (event.isSignup)
                    junction.signup.home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                else
                    junction.main.root
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with stopReceiver in onPause, so SMS broadcasts are received only while the
        // activity is resumed.
        smsReceiver.startReceiver(this)
    }

    override fun onPause() {
        super.onPause()
        smsReceiver.stopReceiver(this)
    }

    /**
     * The launchers are registered as property initializers, so registration happens before the
     * activity is started, as the Activity Result API requires.
     */
    private val welcomeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onWelcomeResult(it)
    }

    private val changePinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onChangePinResult(it)
    }

    override fun finish() {
        // The DhFlow instance is destroyed on every finish path, including the finish calls in
        // onEvent.
        DhFlow.destroyInstance()
        super.finish()
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Also hides the soft input through the binding's root view, in addition to the base
        // behaviour.
        binding.root.hideSoftInput()
    }

    companion object {

        const val REQ_FORGOT_PIN = 2

        const val REQ_CHANGE_PHONE = 3

        /**
         * Carries no RESET extra, so an activity started this way keeps its current theme.
         */
        fun newIntent(context: Context) = Intent(context, DhActivity::class.java)
    }
}
