/*
 * Provides the shared base for the app's screens: it gates every resume behind a session check,
 * routes the user to whatever screen the profile demands, and offers helpers for errors,
 * permissions, loaders, system bars and StateFlow-to-view bindings. onCreate injects the
 * dependencies, starts the resumed-only collector hook and feeds every non-null profile emission
 * into onProfileData. onResume runs verifySession, which walks a fixed chain of gates: pending
 * login result, QR intent, PIN requirement, login state, background PIN, lock and auto-close,
 * loaded profile, then the required-action routes. Only if every gate passes does it call
 * onSessionResumed. The waiting flag is shared by these paths so only one PIN screen, login screen
 * or profile fetch is pending at a time, and waitForLoginResult survives recreation through the
 * saved instance state.
 */
package com.ralvivel.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.base.ResourceModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dismissKeyboard
import com.ralvivel.consumer.extensions.safeShow
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.VerifyIbanResponseDataError
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig
import com.ralvivel.consumer.scanner.camerax.BarCodeWrapper
import com.ralvivel.consumer.views.DefaultLoaderDialog
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.appbase.ErrorProfileDialogFragment
import com.ralvivel.customer.appbase.ErrorUi
import com.ralvivel.customer.appbase.IbanNotSupportedDialogFragment
import com.ralvivel.customer.appbase.RestartDialogFragment
import com.ralvivel.customer.appbase.errorUiHandler
import com.ralvivel.customer.appbase.toErrorUi
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.auth.checkpin.CheckPinActivity
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.main.UserPermissionManager
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.customer.profile.ProfileData
import com.ralvivel.customer.utils.SignatureException
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.vmadalin.easypermissions.models.PermissionRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base activity for the consumer app.
 */
abstract class BaseActivity(val isPinRequired: Boolean = false) : AppCompatActivity(),
    EasyPermissions.PermissionCallbacks {

    /**
     * onActivityResult matches REQ_CHECKPIN and REQ_PROFILE_ME, so those two must stay distinct.
     * RC_CAMERA and RC_CONTACT are the EasyPermissions request codes, and RC_SETTINGS_APP is the
     * settings dialog's code.
     */
    companion object {
        const val REQ_PROFILE_ME = 55471
        const val REQ_CHECKPIN = 55470
        const val RC_CAMERA = 40
        const val RC_CONTACT = 35
        const val RC_SETTINGS_APP = 30
    }

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Reset after each successful login result in the showLoginActivity callback.
     */
    @Inject
    lateinit var scaCounter: SCACounter

    @Inject
    open lateinit var junction: Junction

    @Inject
    lateinit var userPermissionManager: UserPermissionManager

    @Inject
    lateinit var authRepository: OldAuthRepository

    /**
     * This property shares its name with the archExceptionHandler method. Kotlin resolves the two
     * by usage: member access means the property, a call means the function.
     */
    @Inject
    lateinit var archExceptionHandler: ArchExceptionHandler

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var profileData: ProfileData

    /**
     * Holds the lock, auto-close and profile-loaded state that verifySession checks on every
     * resume.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * profileState is used twice: as a flow collected in onCreate, and as its current value read
     * synchronously in verifySession.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * The cast runs on first access and throws ClassCastException if the application is not App.
     */
    val app by lazy {
        application as App
    }

    /**
     * CompositeDisposable for RxJava subscriptions.
     * Cleared in onDestroy.
     */
    val rxSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * Set while a PIN screen, login screen or profile fetch is pending, so repeated resumes don't
     * launch a second one. The activity-result callbacks and the end of the profile fetch clear
     * it.
     */
    private var waiting = false
    /**
     * Set by the login callback, which runs before the following onResume. That resume then skips
     * the gates, and onResume clears the flag right after verifySession.
     */
    private var isAfterActivityResult = false

    /**
     * True from onSessionExpired until a RESULT_OK login. It is saved in onSaveInstanceState so a
     * recreated activity still short-circuits verifySession instead of launching login again.
     */
    var waitForLoginResult = false
    var awaitResult = false
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and
     * initializing it as a property meets that.
     */
    private val showLoginActivity = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            onSessionAborted()
        } else {
            (applicationContext as? App)?.backgroundCallbacks?.clearPinRequirement()
            // This call runs while waitForLoginResult is still true, so verifySession takes its
            // first branch and passes the login extras to onSessionResumed. Clearing the flag
            // first would re-run every gate instead.
            verifySession(result.data?.extras)
            // The onResume that follows also short-circuits, this time with a null bundle.
            isAfterActivityResult = true
            waitForLoginResult = false
            scaCounter.resetValues()
        }
        // Cleared on both outcomes so a later verifySession can launch the login screen again.
        waiting = false
    }

    /**
     * Used by verifySession when the user is not logged in. RESULT_OK calls onSessionCreated()
     * with no bundle, and any other result aborts the session.
     */
    private val showCheckPinActivity = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onSessionCreated()
        } else {
            onSessionAborted()
        }
        waiting = false
    }

    /**
     * Holds the most recent loader from showDefaultLoader, which dismisses it before replacing it.
     */
    var loader: DialogFragment? = null
    /**
     * Subclasses set these screen flags to mark what they are. onProfileData and verifySession
     * read them so a screen is never routed to itself, for example the confirmation screen to live
     * selfie.
     */
    var isSuspendActivity = false
    var isConfirmLiveSelfieActivity = false
    var isContactUsActivity = false
    var isUnderageBecomeAdult = false
    var isSignupActivity = false
    var isGeneraTCActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate as the androidx edge-to-edge helper expects.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        (applicationContext as App).appComponent.inject(this)

        // Activity-specific collectors
        lifecycleScope.launchWhenResumed {
            // The block starts only once the activity is RESUMED and suspends whenever it drops
            // below that. It is cancelled when lifecycleScope ends at destroy.
            registerStateCollector()
        }

        // Profile flow
        collectFlowWithLifecycle(
            profileRepository.profileState.filterNotNull().map { profile ->
                profile.toProfileMeResponse()
            },
            ::onProfileData
        )
    }

    /**
     * Only suspension and the two live-selfie actions are handled here; parent_info, adult T&C and
     * signup are routed only in verifySession. For example, requiredActions
     * ["live_selfie_bribetra"] on an ordinary screen opens the passive flow and finishes this
     * activity. On the contact screen the same profile does nothing.
     */
    internal fun onProfileData(profileMeResponse: ProfileMeResponse) {
        // Suspension takes precedence over required actions. The isSuspendActivity flag keeps the
        // suspended screen from relaunching itself on every profile emission, and the contact
        // screen, which the suspended screen opens, stays as it does for the live selfie.
        if (!isSuspendActivity && !isContactUsActivity && profileMeResponse.isUserSuspended()) {
            // NEW_TASK | CLEAR_TASK leaves the suspended screen as the only activity in the task,
            // so no finish() call follows.
            startActivity(
                junction.startup.suspended.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            return
        }
        // live_selfie is checked before live_selfie_bribetra. When both are present, the active
        // flow is chosen (isPassive = false).
        if (profileMeResponse.requiredActions.contains("live_selfie")) {
            // On the confirmation or contact screen the inner guard fails, and control falls
            // through to the bribetra check. That check has the same guard, so nothing is
            // launched.
            if (!isConfirmLiveSelfieActivity && !isContactUsActivity) {
                navigateToLiveSelfie(false)
                return
            }
        }
        if (profileMeResponse.requiredActions.contains("live_selfie_bribetra")) {
            if (!isConfirmLiveSelfieActivity && !isContactUsActivity) {
                navigateToLiveSelfie(true)
                return
            }
        }
    }

    /**
     * This handles the startActivityForResult path used by showCheckPin. Any RESULT_OK clears
     * waitForLoginResult, whatever the request code.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val isOk = resultCode == Activity.RESULT_OK
        if (isOk) {
            waitForLoginResult = false
        }
        when (requestCode) {
            REQ_CHECKPIN -> {
                waiting = false
                if (!isOk) {
                    onSessionAborted()
                } else {
                    onSessionCreated()
                }
            }

            REQ_PROFILE_ME -> {
                waiting = false
                if (!isOk) {
                    onAbortProfileMe()
                }
            }

            else -> {
                // Unmatched codes go to super so fragments still receive their own results.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Host screens override this hook to collect activity-specific [StateFlow]s while the activity is resumed.
     */
    open suspend fun registerStateCollector() {
        // empty
    }

    /**
     * Runs every time the activity resumes, so the whole gate chain runs again after each return
     * from another screen or from the background.
     */
    override fun onResume() {
        super.onResume()

        // Verify session
        verifySession()
        // Cleared after the check so only the first resume after a login result skips the gates.
        isAfterActivityResult = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every Rx subscription added by the screen.
        rxSubscription.clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key reads as false.
        waitForLoginResult = savedInstanceState.getBoolean("waitForLoginResult")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("waitForLoginResult", waitForLoginResult)
        super.onSaveInstanceState(outState)
    }

    /**
     * Stores the current time in milliseconds through setAutoClose before finishing. verifySession
     * asks isAutoClose() when the repository is locked.
     */
    open fun onSessionAborted() {
        activeRepository.setAutoClose(System.currentTimeMillis())
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this lets EasyPermissions call back onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The default just finishes. It runs when a REQ_PROFILE_ME result is not RESULT_OK.
     */
    open fun onAbortProfileMe() {
        finish()
    }

    /**
     * Verifies the session and routes to the screen the profile requires.
     */
    private fun verifySession(bundle: Bundle? = null) {
        // The callbacks for the PIN and login screens run before the onResume that follows them
        // and set isAfterActivityResult, so that pass goes straight to onSessionResumed() with
        // the given bundle and repeats none of the checks below.
        if (waitForLoginResult || isAfterActivityResult) {
            onSessionResumed(bundle)
            return
        }

        // Read the cached Profile model
        val cachedProfile = profileRepository.profileState.value
        // This stays null while nothing is cached. Every route check below compares with == true,
        // so all of them are then skipped.
        val profileMeResponse =
            if (cachedProfile != null) cachedProfile.toProfileMeResponse() else null
        // QR intent check
        if (BarCodeWrapper.resolveQrTypeCode(intent.extras?.getInt("ARG_QR_TYPE") ?: 0) == "QR_CODE") {
            // A QR intent stops here: no later gate runs and onSessionResumed is not called. A
            // missing ARG_QR_TYPE extra is passed as 0.
            return
        }

        // Screens built with isPinRequired = false skip the login, lock and routing checks
        // entirely.
        if (!isPinRequired) {
            onSessionResumed(bundle)
            return
        }
        if (!authRepository.isUserLogged()) {
            // Launched through showCheckPinActivity, whose callback calls onSessionCreated on
            // RESULT_OK. A non-OK result aborts the session.
            val intent = CheckPinActivity.newIntent(this, true, true, PinType.PaymentLocked)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            showCheckPinActivity.launch(intent)
            return
        }
        // The flag is cleared by clearPinRequirement in the login callback after a RESULT_OK.
        // Until then, each resume returns here and waiting stops a second login launch.
        if ((applicationContext as? App)?.backgroundCallbacks?.shouldRequirePinAfterBackground == true) {
            if (!waiting) {
                waiting = true
                onSessionExpired()
            }
            return
        }
        if (activeRepository.isLocked()) {
            // When locked with auto-close set, the screen finishes instead of asking for the PIN.
            if (activeRepository.isAutoClose()) {
                Timber.w("Autoclose")
                onSessionAborted()
                return
            }
            if (!waiting) {
                waiting = true
                onSessionExpired()
            }
            return
        }

        // This pass ends without onSessionResumed. The fetch in onProfileNotLoaded may route
        // elsewhere, and the next resume runs the gates again.
        if (!activeRepository.isProfileMeLoaded()) {
            onProfileNotLoaded()
            return
        }

        // Route checking
        if (profileMeResponse?.isSignupPending() == true && !isSignupActivity) {
            // CLEAR_TOP together with finish() removes this screen from the back stack.
            startActivity(junction.signup.home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
            return
        }
        if (profileMeResponse?.requiredActions?.contains("live_selfie") == true &&
            !isConfirmLiveSelfieActivity && !isContactUsActivity
        ) {
            navigateToLiveSelfie(false)
            return
        }
        if (profileMeResponse?.requiredActions?.contains("live_selfie_bribetra") == true &&
            !isConfirmLiveSelfieActivity && !isContactUsActivity
        ) {
            navigateToLiveSelfie(true)
            return
        }

        if (profileMeResponse?.requiredActions?.contains("parent_info") == true && !isSignupActivity) {
            startActivity(junction.signup.home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
            return
        }
        // The adult terms screen and the confirmation screen are both exempt, so neither is sent
        // here.
        if (profileMeResponse?.requiredActions?.contains("sign_adult_t_and_c") == true &&
            !isConfirmLiveSelfieActivity && !isUnderageBecomeAdult && !isGeneraTCActivity
        ) {
            startActivity(junction.underage.adult.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
            return
        }

        // Reached only when every gate passes.
        onSessionResumed(bundle)
    }

    /**
     * Does nothing while waiting is true, so several resumes during one fetch start only one
     * request. On success it only routes, to automatic payments or to signup, and otherwise leaves
     * the screen as it is.
     */
    private fun onProfileNotLoaded() {
        if (this.waiting) return
        this.waiting = true
        lifecycleScope.launch {
            try {
                // Fetch profile
                val profileMe = profileData.forceGetProfileMe(this@BaseActivity).second

                // Update UI
                waiting = false
                // Safe when no loader was shown, because hideLoader only calls dismiss through a
                // null-safe reference.
                hideLoader()
                val pendingContents = profileMe.pendingContents
                val pendingPreAuthorizedPaymentsTokens =
                    pendingContents?.pendingPreAuthorizedPaymentsTokens ?: 0
                // For example, 2 pending tokens open automatic payments with PULL_PENDING_ACTIONS
                // and finish with RESULT_OK. The signup check below is then skipped.
                if (pendingPreAuthorizedPaymentsTokens > 0) {
                    val intent = junction.automaticPayments.home
                    intent.putExtra("PULL_PENDING_ACTIONS", true)
                    startActivity(intent)
                    setResult(Activity.RESULT_OK)
                    finish()
                    return@launch
                }
                if (profileMe.isSignupPending()) {
                    startActivity(junction.signup.home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }
            } catch (e: Exception) {
                waiting = false
                hideLoader()
                val errorUi = e.toErrorUi(this@BaseActivity)

                // Branches on the runtime type of errorUi.tr.
                when (errorUi.tr) {
                    is RalvivelLockedException -> {
                        // The startup screen replaces the whole task.
                        startActivity(
                            StartupActivity.newIntent(this@BaseActivity).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        )
                    }

                    is SignatureException -> {
                        // Not cancelable, so it can only be closed through its own buttons.
                        RestartDialogFragment()
                            .apply { isCancelable = false }
                            .safeShow(supportFragmentManager, "RESTART")
                    }

                    else -> {
                        ErrorProfileDialogFragment
                            .newInstance(errorUi.messageFormatted)
                            .safeShow(supportFragmentManager, "ERROR")
                    }
                }
            }
        }
    }

    /**
     * Called when session has been verified and user is authenticated/verified.
     */
    open fun onSessionResumed(bundle: Bundle? = null) {
        // Empty
    }

    /**
     * Launches the PIN screen in login mode through showLoginActivity. waitForLoginResult is set
     * right after so the resumes that follow short-circuit verifySession until the result arrives.
     */
    open fun onSessionExpired() {
        val intent = CheckPinActivity.newIntent(this, true, true, PinType.Login)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        showLoginActivity.launch(intent)
        waitForLoginResult = true
    }

    /**
     * Hook called by both PIN result paths after a RESULT_OK.
     */
    open fun onSessionCreated(bundle: Bundle? = null) {
        // Empty
    }

    /**
     * Uses the REQ_CHECKPIN request code, so the result arrives in onActivityResult rather than in
     * a launcher callback. newIntent takes unlockWithFingerprint before showForgotPin, which is
     * the reverse of this method's parameter order.
     */
    fun showCheckPin(
        showForgotPin: Boolean = true,
        unlockWithFingerprint: Boolean = true,
        pinType: PinType
    ) {
        val intent = CheckPinActivity.newIntent(
            this,
            unlockWithFingerprint,
            showForgotPin,
            pinType
        )
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivityForResult(intent, REQ_CHECKPIN)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before super.attachBaseContext, which is before any resources are loaded.
        // ContextThemeWrapper rejects applyOverrideConfiguration once resources have been read.
        overrideFontSize(newBase)
        super.attachBaseContext(newBase)
    }

    /**
     * Caps the font scale at 1.3 and leaves the rest of the configuration as it is. For example, a
     * system scale of 1.5 becomes 1.3, while 1.15 stays 1.15.
     */
    open fun overrideFontSize(newBase: Context?) {
        val config = newBase?.resources?.configuration
        val overrideConfig = Configuration(config)

        if (overrideConfig.fontScale > 1.3) {
            overrideConfig.fontScale = 1.3f
        }

        applyOverrideConfiguration(overrideConfig)
    }

    /**
     * The user's answer comes back through onRequestPermissionsResult and EasyPermissions, then to
     * onPermissionsGranted or onPermissionsDenied with RC_CAMERA.
     */
    fun requestCameraPermission() {
        val permissionRequest = PermissionRequest.Builder(this)
            .code(RC_CAMERA)
            .perms(arrayOf(Manifest.permission.CAMERA))
            .theme(com.ralvivel.consumer.resources.R.style.RalvivelTheme_MaterialDialogTheme)
            .rationale(com.ralvivel.consumer.resources.R.string.permission_rationale_camera)
            .positiveButtonText(android.R.string.ok)
            .negativeButtonText(android.R.string.cancel)
            .build()
        EasyPermissions.requestPermissions(this, permissionRequest)
    }

    /**
     * Same flow as requestCameraPermission, but with RC_CONTACT and READ_CONTACTS.
     */
    open fun requestContactPermission() {
        val permissionRequest = PermissionRequest.Builder(this)
            .code(RC_CONTACT)
            .perms(arrayOf(Manifest.permission.READ_CONTACTS))
            .theme(com.ralvivel.consumer.resources.R.style.RalvivelTheme_MaterialDialogTheme)
            .rationale(com.ralvivel.consumer.resources.R.string.permission_rationale_contact)
            .positiveButtonText(android.R.string.ok)
            .negativeButtonText(android.R.string.cancel)
            .build()
        EasyPermissions.requestPermissions(this, permissionRequest)
    }

    /**
     * Subclasses set this to false to suppress the open-settings dialog in onPermissionsDenied.
     */
    var showPermissionRationale = true
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Refreshes the stored status for any request code.
        userPermissionManager.updatePermissionsStatus()
    }

    /**
     * Some permissions have been denied
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        userPermissionManager.updatePermissionsStatus()
        if (showPermissionRationale) {
            // The values are lazy so permissionPermanentlyDenied is only queried when the
            // condition below reaches it.
            val location = lazy {
                perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) && EasyPermissions.permissionPermanentlyDenied(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
            val camera = lazy {
                perms.contains(Manifest.permission.CAMERA) && EasyPermissions.permissionPermanentlyDenied(
                    this,
                    Manifest.permission.CAMERA
                )
            }
            val externalStorage = lazy {
                perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && EasyPermissions.permissionPermanentlyDenied(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            val notification = lazy {
                perms.contains(Manifest.permission.POST_NOTIFICATIONS) && EasyPermissions.permissionPermanentlyDenied(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
            // The dialog opens when location, camera or storage is permanently denied, unless
            // notifications are too. For example, camera alone gives a dialog, while camera plus
            // POST_NOTIFICATIONS gives none. If location is true, camera and storage are never
            // evaluated, but notification always is.
            if ((location.value || camera.value || externalStorage.value) && !notification.value) {
                SettingsDialog.Builder(this)
                    .title(getString(com.ralvivel.consumer.resources.R.string.generic_open_settings))
                    .theme(com.ralvivel.consumer.resources.R.style.RalvivelTheme_DateDialogTheme)
                    .rationale(com.ralvivel.consumer.resources.R.string.permission_denied)
                    .positiveButtonText(getString(android.R.string.ok))
                    .negativeButtonText(getString(android.R.string.cancel))
                    .requestCode(RC_SETTINGS_APP)
                    .build()
                    .show()
            }
        }
    }

    /**
     * Does nothing if the content view is absent. A locked error opens the PIN screen in
     * PaymentLocked mode. A connection error runs the retry block in lifecycleScope, and a new
     * failure comes back here through retryArchExceptionHandler.
     */
    open fun archExceptionHandler(exceptionData: BaseViewModel.ExceptionData) {
        findViewById<View>(android.R.id.content)?.let { rootView ->
            archExceptionHandler.handleException(
                view = rootView,
                fragmentManager = supportFragmentManager,
                throwable = exceptionData.exception,
                onLockedException = { showCheckPin(pinType = PinType.PaymentLocked) },
                onConnectionError = {
                    lifecycleScope.launch { exceptionData.retryArchExceptionHandler(this@BaseActivity) }
                }
            )
        }
    }

    /**
     * The default view is read from the content root at call time. The returned function turns a
     * Throwable into the UI produced by errorUiHandler.
     */
    fun exceptionHandler(
        view: View = findViewById(android.R.id.content),
        isCriticalBlocking: Boolean = true,
        retryAction: Boolean = false,
        onErrorDialogDismissed: () -> Unit = {},
        onErrorHandled: (ErrorUi) -> Boolean = { false }
    ): (Throwable) -> Unit {

        // The listener is tied to this activity's lifecycle. Registering the same key again
        // replaces the previous listener, so only the latest onErrorDialogDismissed runs.
        supportFragmentManager.setFragmentResultListener(
            "error_dismissed",
            this
        ) { _, _ ->
            onErrorDialogDismissed()
        }

        return errorUiHandler(
            view = view,
            supportFragmentManager = supportFragmentManager,
            isCriticalBlocking = isCriticalBlocking,
            onErrorHandled = onErrorHandled,
            retryAction = retryAction,
            activeRepository = activeRepository,
            coroutineScope = lifecycleScope
        )
    }

    protected open fun hideKeyboard() {
        this.dismissKeyboard()
    }

    /**
     * Waiting for RESUMED keeps the show() commit from happening after the state is saved, where a
     * fragment transaction throws IllegalStateException.
     */
    protected fun showDefaultLoader() {
        lifecycleScope.launchWhenResumed {
            // The previous loader is dismissed first so only one is tracked and visible.
            loader?.dismiss()
            loader = DefaultLoaderDialog.DialogBuilder().build()
            loader?.show(supportFragmentManager, "LoaderDialog")
        }
    }

    open fun hideLoader() {
        // Deferred until RESUMED like showDefaultLoader. loader keeps its reference after being
        // dismissed.
        lifecycleScope.launchWhenResumed {
            loader?.dismiss()
        }
    }

    fun hideSystemUI() {
        // Enables regular immersive mode.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe from the edge shows the bars temporarily, and they hide again afterwards.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // Shows the system bars again.
    fun showSystemUI() {
        // Puts the content back inside the system bar insets.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * isPassive picks the passive flow, otherwise the active one. Both carry the same confirmation
     * config.
     */
    private fun navigateToLiveSelfie(isPassive: Boolean) {
        val intent = if (isPassive) {
            junction.liveSelfie.passiveLiveSelfie
        } else {
            junction.liveSelfie.activeLiveSelfie
        }

        intent.putExtra(
            "LIVE_SELFIE_CONFIG",
            LiveSelfieConfig(
                fileName = "confirmation.jpg",
                cameraMode = LiveSelfieCameraMode.CONFIRMATION_LIVE_SELFIE
            )
        )
        // setFlags replaces any flags already on the intent. CLEAR_TOP together with finish()
        // removes this screen.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * Each call launches another collector in lifecycleScope that lasts until the activity is
     * destroyed. Returning the receiver allows chaining, as in model.onSuccess { }.onFailure { }.
     */
    fun <T : Any?> ResourceModel<T>.onSuccess(
        onSuccess: (T) -> Unit
    ): ResourceModel<T> {
        lifecycleScope.launch {
            this@onSuccess.collectOnSuccess(onSuccess)
        }
        return this
    }

    /**
     * The callback gets the throwable paired with a function returning Any?. Like onSuccess, each
     * call adds a collector for the activity's lifetime.
     */
    fun <T : Any?> ResourceModel<T>.onFailure(
        onFailure: (Pair<Throwable, () -> Any?>) -> Unit
    ): ResourceModel<T> {
        lifecycleScope.launch {
            this@onFailure.collectOnFailure(onFailure)
        }
        return this
    }

    /**
     * These member bindings collect in lifecycleScope, so the view keeps updating while the
     * activity is stopped and stops only when it is destroyed.
     */
    fun ImageView.setImageDrawable(stateFlow: StateFlow<Drawable>) {
        lifecycleScope.launch {
            stateFlow.collectImageDrawable(this@setImageDrawable)
        }
    }

    fun View.setVisibility(stateFlow: StateFlow<Boolean>) {
        lifecycleScope.launch {
            stateFlow.collectVisibility(this@setVisibility)
        }
    }

    fun TextView.setText(stateFlow: StateFlow<String?>) {
        lifecycleScope.launch {
            stateFlow.collectText(this@setText)
        }
    }

    fun TextView.setEnabled(stateFlow: StateFlow<Boolean>) {
        lifecycleScope.launch {
            stateFlow.collectEnabled(this@setEnabled)
        }
    }

    /**
     * Pushes typed text into stateFlow. When doubleBinding is true, it also collects stateFlow
     * back into this EditText.
     */
    fun EditText.inputListener(
        stateFlow: MutableStateFlow<String>,
        doubleBinding: Boolean = false
    ) {
        addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // unused
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // unused
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    ignored: Int,
                    ignored1: Int,
                    ignored2: Int
                ) {
                    // Each text change launches its own coroutine.
                    lifecycleScope.launch {
                        s.collectTextChanged(stateFlow)
                    }
                }
            }
        )

        if (doubleBinding)
            lifecycleScope.launch {
                stateFlow.collectDoubleBinding(this@inputListener)
            }
    }

    /**
     * Routes by error type. A locked error replaces the task with the startup screen, a signature
     * error shows the restart dialog, and an ApiError is routed by its wallyError. Anything else,
     * including null, gets the generic message. For example, VERIFY_IBAN_WRONG_AMOUNTS with
     * available_retries 2 matches no specific case and ends in the "none" dialog.
     */
    fun showError(
        error: Throwable? = null
    ) {
        if (error is RalvivelLockedException) {
            startActivity(
                StartupActivity.newIntent(this).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            return
        }

        when {
            error is SignatureException -> {
                RestartDialogFragment().apply { isCancelable = false }
                    .safeShow(supportFragmentManager, "RESTART")
            }

            error is ApiError -> {
                when {
                    // Matches only when the error's data parses and reports exactly 0 retries.
                    // Missing or unparseable data yields null, which is not 0L.
                    error.wallyError == WallyError.VERIFY_IBAN_WRONG_AMOUNTS &&
                            error.wltInfo
                                ?.data
                                ?.fromJsonUtc(VerifyIbanResponseDataError::class.java)
                                ?.available_retries == 0L -> {
                        showZeroRetryDialog()
                    }

                    error.wallyError == WallyError.INVALID_STATE ||
                            error.wallyError == WallyError.IBAN_CHANGE_SIGN_MANDATE_OPEN ->
                        ErrorDialogFragment.newInstance(error.toErrorUi(this).messageFormatted, "profile")
                            .show(supportFragmentManager, "ERROR")

                    error.wallyError == WallyError.IBAN_NOT_SUPPORTED -> {
                        IbanNotSupportedDialogFragment().show(
                            supportFragmentManager,
                            "IBAN_NOT_SUPPORTED"
                        )
                    }

                    error.wallyError == WallyError.ROAD_TAX_FEE_NOT_CALCULABLE -> {
                        ErrorDialogFragment.newInstance(
                            error.getLocalizedMessage(this),
                            "contact_us"
                        )
                            .show(supportFragmentManager, "ERROR")
                    }

                    error.wallyError == WallyError.IBAN_NOT_ALLOWED_BEFORE_FIRST_BUDGET -> {
                        ErrorDialogFragment.newInstance(
                            error.getLocalizedMessage(this),
                            "budget"
                        )
                            .show(supportFragmentManager, "ERROR")
                    }

                    else -> {
                        ErrorDialogFragment.newInstance(
                            error.getLocalizedMessage(this),
                            "none"
                        )
                            .show(supportFragmentManager, "ERROR")
                    }
                }
            }

            else -> {
                ErrorDialogFragment.newInstance(
                    getString(com.ralvivel.consumer.resources.R.string.wall1_generic),
                    "none"
                ).show(supportFragmentManager, "ERROR")
            }
        }
    }

    /**
     * Cannot be dismissed by back or by tapping outside. The neutral button opens contact us with
     * the same zero-retry text prefilled as the default message.
     */
    private fun showZeroRetryDialog() {
        MaterialAlertDialogBuilder(this).setTitle(android.R.string.dialog_alert_title)
            .setMessage(com.ralvivel.consumer.resources.R.string.verify_iban_zero_retry)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setNeutralButton(com.ralvivel.consumer.resources.R.string.generic_contact_us) { _, _ ->
                startActivity(
                    ContactUsActivity.newIntent(
                        this,
                        "SUPPORT_REQUEST",
                        defaultMessage = getString(com.ralvivel.consumer.resources.R.string.verify_iban_zero_retry)
                    )
                )
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Notifies the activity that the app has moved to the foreground.
     * Activities interested in this lifecycle event override it.
     */
    open fun onAppInForeground() {
        // Default implementation: no-op
    }

    /**
     * Called when the app (task) transitions to the background.
     * Activities interested in this lifecycle event override it.
     */
    open fun onAppInBackground() {
        // Default implementation: no-op
    }
}

/**
 * The view's context must be a BaseActivity, otherwise the cast throws ClassCastException.
 * Collection lasts until that activity is destroyed, and false maps to GONE, so the view takes no
 * space.
 */
fun View.setVisibility(stateFlow: StateFlow<Boolean>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Same context rule as setVisibility. Each StateFlow value becomes isEnabled.
 */
fun TextView.setEnabled(stateFlow: StateFlow<Boolean>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            isEnabled = it
        }
    }
}

/**
 * Same context rule; the string replaces the text on every emission.
 */
fun TextView.setText(stateFlow: StateFlow<String>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            text = it
        }
    }
}

/**
 * Same context rule; a null value clears the image.
 */
fun ImageView.setImageDrawable(stateFlow: StateFlow<Drawable?>) {
    (context as BaseActivity).lifecycleScope.launch {
        stateFlow.collect {
            setImageDrawable(it)
        }
    }
}

/**
 * Runs the failed block again; a new failure goes back to the activity's exception handling.
 */
private suspend fun BaseViewModel.ExceptionData.retryArchExceptionHandler(activity: BaseActivity) {
    // Without a retryBlock, the retry does nothing.
    val block = retryBlock ?: return
    try {
        // coroutineScope waits for every child the block launches, so their failures are caught
        // here too.
        coroutineScope { block() }
    } catch (e: Exception) {
        // The copy keeps the other ExceptionData fields and swaps in the new exception. The
        // handler's retry can then call back here, for as long as the retries keep failing.
        activity.archExceptionHandler(copy(exception = e))
    }
}

// Collectors behind the binding helpers of BaseActivity.

private suspend fun <T> ResourceModel<T>.collectOnSuccess(onSuccess: (T) -> Unit) {
    successUpdates().collect(SuccessCollector(onSuccess))
}

private suspend fun <T> ResourceModel<T>.collectOnFailure(onFailure: (Pair<Throwable, () -> Any?>) -> Unit) {
    failureUpdates().collect { onFailure(it) }
}

private suspend fun StateFlow<Drawable>.collectImageDrawable(view: ImageView) {
    collect { view.setImageDrawable(it) }
}

private suspend fun StateFlow<Boolean>.collectVisibility(view: View) {
    // true maps to VISIBLE and false to GONE.
    collect { view.visibility = if (it) View.VISIBLE else View.GONE }
}

private suspend fun StateFlow<String?>.collectText(view: TextView) {
    collect { view.text = it }
}

private suspend fun StateFlow<Boolean>.collectEnabled(view: TextView) {
    collect(EnabledCollector(view))
}

private suspend fun CharSequence?.collectTextChanged(stateFlow: MutableStateFlow<String>) {
    TextChangeEmitter(stateFlow, this)()
}

private suspend fun MutableStateFlow<String>.collectDoubleBinding(editText: EditText) {
    InputTextSync(this, editText)()
}
