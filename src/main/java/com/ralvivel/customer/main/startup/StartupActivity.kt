/*
 * Launch activity that hands startup decisions to StartupViewModel and carries out the navigation
 * it asks for. On a fresh start it sends Init, then reacts to each StartupEvent collected from the
 * view model's events. Most events open another screen and finish this activity. Login instead
 * launches the PIN screen for a result, and that result code goes back to the view model as
 * LoginResultReceived. Errors from the view model go to archExceptionHandler, which can send the
 * user back to PIN login.
 */
package com.ralvivel.customer.main.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.databinding.ActivityStartupBinding
import com.ralvivel.customer.main.CheckRootActivity
import com.ralvivel.shared.core.api.models.RootDestination
import timber.log.Timber
import javax.inject.Inject

class StartupActivity : AppCompatActivity() {

    companion object {

        const val ARG_SOURCE = "ARG_SOURCE"
        const val ARG_TAB = "ARG_TAB"

        /**
         * ARG_TAB is added only when tabSelected is non-null, so callers without a tab get a bare
         * intent.
         */
        fun newIntent(context: Context, tabSelected: RootDestination? = null): Intent {
            return Intent(context, StartupActivity::class.java).apply {
                tabSelected?.let {
                    putExtra(ARG_TAB, it)
                }
            }
        }
    }

    @Inject
    lateinit var archExceptionHandler: ArchExceptionHandler

    @Inject
    lateinit var junction: Junction

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStartupBinding.inflate(layoutInflater)
    }

    /**
     * The factory passes onError as the view model's error callback, so view-model failures end up
     * in archExceptionHandler.
     */
    private val viewModel by viewModels<StartupViewModel>(
        factoryProducer = {
            ArchViewModelFactory(
                application,
                this,
                this@StartupActivity::onError,
                StartupViewModel::class.java,
            )
        },
    )

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. Any result code, including cancel, is forwarded unchanged.
     */
    private val showLoginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        viewModel.onUser(StartupAction.LoginResultReceived(result.resultCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as App)
            .appComponent
            .inject(this)

        setContentView(binding.root)

        Timber.w("START APP - StartupActivity")
        Timber.d("Main Intent Data: ${intent.data}")

        // Collection is set up before Init is sent below.
        collectFlowImmediate(viewModel.events, ::onEvent)

        // Skipped when restoring from saved state, so a recreated activity does not rerun the
        // startup flow.
        if (savedInstanceState == null) {
            viewModel.onUser(StartupAction.Init)
        }
    }

    private fun onEvent(event: StartupEvent) {
        when (event) {
            StartupEvent.OpenCheckRootScreen -> {
                startActivity(
                    CheckRootActivity.newIntent(this)
                )
                finish()
            }
            StartupEvent.OpenDhScreen -> {
                startActivity(junction.startup.dh)
                finish()
            }
            StartupEvent.Finish -> finish()
            is StartupEvent.OpenScreen -> {
                startActivity(event.intent)
                finish()
            }

            is StartupEvent.OpenLoginScreen -> {
                navigateToLogin()
            }

            is StartupEvent.OpenMainScreen -> {
                junction.main.root.apply {
                    // newTask decides whether FLAG_ACTIVITY_NEW_TASK is added to CLEAR_TASK; the
                    // flags are assigned, replacing any already on the intent.
                    putExtra("ARG_DESTINATION", event.tab)

                    if (event.newTask) {
                        flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                }.let(::startActivity)

                finish()
            }
        }
    }

    /**
     * Opens PIN check in Login mode with fingerprint unlock and forgot-PIN shown. It is also
     * reused by onError for locked exceptions.
     */
    private fun navigateToLogin() {
        val intent = CheckPinActivity.newIntent(
            this,
            unlockWithFingerprint = true,
            showForgotPin = true,
            pinType = PinType.Login,
        ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // Launching through showLoginActivity routes the login result back to the view model.
        showLoginActivity.launch(intent)
    }

    private fun onError(exceptionData: BaseViewModel.ExceptionData) {
        archExceptionHandler.handleException(
            view = binding.root,
            fragmentManager = supportFragmentManager,
            throwable = exceptionData.exception,
            onLockedException = ::navigateToLogin,
        )
    }
}
