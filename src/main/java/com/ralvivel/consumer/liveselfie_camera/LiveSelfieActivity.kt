/*
 * Runs a selfie capture screen in one of two modes, chosen by a launch extra: a passive fragment
 * that reports through view-model events, or a face scanner fragment that reports through fragment
 * results under the request-key constants. Either path ends by setting an activity result and
 * finishing. The caller then reads either the selfie uri, the live flag and the location, or a
 * single live selfie result from the returned intent. Camera permission denials routed by
 * EasyPermissions either close the screen or offer a dialog that opens system settings.
 */
package com.ralvivel.consumer.liveselfie_camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.liveselfie_camera.databinding.ActivityLiveSelfieBinding
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieEvent
import com.ralvivel.consumer.liveselfie_camera.passive.PassiveLiveSelfieFragment
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.scanner.camerax.FixedSettingsDialog
import com.ralvivel.consumer.scanner.camerax.face.ScannerFaceFragment
import com.vmadalin.easypermissions.EasyPermissions

class LiveSelfieActivity : AppCompatActivity(R.layout.activity_live_selfie),
    EasyPermissions.PermissionCallbacks {

    /**
     * Inflated on first access and only read for the container id, which places fragments into the
     * layout given to the constructor. NONE is enough because it is only touched from lifecycle
     * callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLiveSelfieBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<LiveSelfieViewModel>()

    /**
     * Defaults to false when the extra is absent, so a bare intent takes the active scanner path.
     */
    private val isPassive by lazy { intent.getBooleanExtra(EXTRA_IS_PASSIVE, false) }

    private val showGeolocationSnackBar by lazy {
        intent.getBooleanExtra(
            EXTRA_SHOW_LOCATION_SNACKBAR, false
        )
    }

    /**
     * Read only when the location snackbar is shown, to pick between the allowed and not-allowed
     * messages.
     */
    private val geoLocationApproved by lazy { intent.getBooleanExtra(EXTRA_LOCATION_APPROVED, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
        )

        // The bundle is null only on first creation. After recreation the fragment manager
        // restores the fragment it already holds, and adding another would stack a second one.
        if (savedInstanceState == null) {
            if (isPassive) {
                setupPassive()
            } else {
                setupActive()
            }
        }

        // Collected on every creation, including recreation, so the passive flow can still finish
        // the activity.
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun setupPassive() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(binding.fragmentContainerView.id, PassiveLiveSelfieFragment())
        }
    }

    private fun setupActive() {
        // A missing camera mode becomes an empty string. Crop falls back to true only for intents
        // not built by newIntent, since newIntent always writes it.
        val fragment = ScannerFaceFragment.newInstance(
            requestKeyScanResult = REQUEST_KEY_SCAN,
            requestKeyScanBack = REQUEST_KEY_BACK,
            cameraMode = intent.getStringExtra(EXTRA_CAMERA_MODE) ?: "",
            fileName = intent.getStringExtra(EXTRA_FILE_NAME),
            crop = intent.getBooleanExtra(EXTRA_CROP_IMAGE, true),
            isRetry = intent.getBooleanExtra(EXTRA_IS_RETRY, false)
        )

        // Restituisce al chiamante l'uri della selfie, il flag isLive e la posizione
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_SCAN, this) { _, bundle ->

            val intent = Intent()

            // A failure reading the location is swallowed as null, so the selfie result is still
            // delivered without a position.
            val location =
                try {
                    bundle.getParcelableSafe(
                        name = "location",
                        clazz = Location::class.java
                    )
                } catch (_: Exception) {
                    null
                }

            // Stored under "result" and can be null if the bundle has no "uri" entry.
            intent.putExtra(
                "result",
                bundle.getParcelableSafe(
                    name = "uri",
                    clazz = Uri::class.java
                )
            )

            // Missing "isLive" reads as false.
            intent.putExtra("isLive", bundle.getBoolean("isLive"))
            intent.putExtra("location", location)

            setResult(RESULT_OK, intent)
            finish()
        }

        // The scanner's back request closes the screen as cancelled, with no data intent.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_BACK, this) { _, _ ->
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // The tag lets the scanner fragment be found again by "ScannerFragment".
            add(binding.fragmentContainerView.id, fragment, "ScannerFragment")
        }

        // The commit above is asynchronous, so the snackbar can appear before the scanner is on
        // screen.
        if (showGeolocationSnackBar) {
            showLocationToast(geoLocationApproved)
        }
    }

    /**
     * Handles results from the passive flow. A result event returns its payload under
     * EXTRA_LIVE_SELFIE_RESULT, and a failure returns a cancelled result.
     */
    private fun onEvent(event: LiveSelfieEvent) {
        when (event) {
            is LiveSelfieEvent.FinishWithResult -> {
                val intent = Intent()
                intent.putExtra(EXTRA_LIVE_SELFIE_RESULT, event.result)
                setResult(RESULT_OK, intent)
                finish()
            }

            LiveSelfieEvent.FinishWithFailure -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Shows a long snackbar pinned to the top of the content view, with wrapping text and a dark
     * translucent background.
     */
    private fun showLocationToast(approved: Boolean) {
        val textBody =
            getString(
                if (approved) com.ralvivel.consumer.resources.R.string.signup_live_selfie_position_allowed
                else com.ralvivel.consumer.resources.R.string.signup_live_selfie_position_not_allowed
            )

        val snackbar =
            Snackbar.make(findViewById(android.R.id.content), textBody, Snackbar.LENGTH_LONG)

        // Snackbar attaches to the content view, a FrameLayout, so its view carries FrameLayout
        // params that accept a gravity.
        val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        layoutParams.topMargin =
            resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_12)
        snackbar.view.layoutParams = layoutParams

        // Lets longer messages wrap instead of being cut to one line.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).isSingleLine =
            false

        snackbar.setBackgroundTint(
            ContextCompat.getColor(
                this,
                com.ralvivel.consumer.resources.R.color.transparent_black_dark
            )
        )
        snackbar.setTextColor(
            ContextCompat.getColor(
                this,
                com.ralvivel.consumer.resources.R.color.white
            )
        )
        snackbar.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    /**
     * Acts only while CAMERA is still missing, so denial of any other permission is ignored. If
     * CAMERA is permanently denied, a dialog offers settings or closing; otherwise the screen
     * finishes at once.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)) {
                FixedSettingsDialog
                    .Builder(this)
                    .title(getString(com.ralvivel.consumer.resources.R.string.generic_open_settings))
                    .theme(com.ralvivel.consumer.resources.R.style.RalvivelTheme_DateDialogTheme)
                    .rationale(com.ralvivel.consumer.resources.R.string.permission_denied)
                    .positiveButtonText(getString(android.R.string.ok))
                    .negativeButtonText(getString(android.R.string.cancel))
                    .negativeButtonListener { finish() }
                    .positiveButtonListener {
                        // The result of the settings screen is handled by settingsResult.
                        settingsResult.launch(FixedSettingsDialog.resolveSettingsIntent(this))
                    }.build().show()
            } else {
                finish()
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the result API requires. Both OK and CANCELED close the screen; any other code leaves it
     * open.
     */
    private val settingsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> finish()
            RESULT_CANCELED -> finish()
        }
    }

    companion object {
        const val EXTRA_IS_PASSIVE = "IS_PASSIVE"
        const val EXTRA_FETCH_LOCATION = "FETCH_LOCATION"
        const val EXTRA_SHOW_MANUAL_CAPTURE = "SHOW_MANUAL_CAPTURE"
        const val EXTRA_CAMERA_MODE = "CAMERA_MODE"
        private const val EXTRA_FILE_NAME = "FILE_NAME"
        private const val EXTRA_CROP_IMAGE = "CROP_IMAGE"
        private const val EXTRA_IS_RETRY = "IS_RETRY"
        const val EXTRA_LIVE_SELFIE_RESULT = "LIVE_SELFIE_RESULT"

        const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"
        const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        private const val EXTRA_SHOW_LOCATION_SNACKBAR = "SHOW_LOCATION_SNACKBAR"
        private const val EXTRA_LOCATION_APPROVED = "LOCATION_APPROVED"

        /**
         * Builds the launch intent and writes every extra explicitly, so these defaults override
         * the fallbacks used when reading. For example, cropImage defaults to false here, although
         * setupActive would use true for an absent extra. The camera mode travels as its enum
         * name.
         */
        fun newIntent(
            context: Context,
            isPassive: Boolean = false,
            fetchLocation: Boolean = false,
            showManualCapture: Boolean = false,
            geoLocationApproved: Boolean = false,
            showGeolocationSnackBar: Boolean = false,
            fileName: String? = null,
            cropImage: Boolean = false,
            cameraMode: LiveSelfieCameraMode = LiveSelfieCameraMode.SELFIE,
            isRetry: Boolean = false
        ): Intent =
            Intent(context, LiveSelfieActivity::class.java).apply {
                putExtra(EXTRA_IS_PASSIVE, isPassive)
                putExtra(EXTRA_FETCH_LOCATION, fetchLocation)
                putExtra(EXTRA_SHOW_MANUAL_CAPTURE, showManualCapture)
                putExtra(EXTRA_CAMERA_MODE, cameraMode.name)
                putExtra(EXTRA_FILE_NAME, fileName)
                putExtra(EXTRA_CROP_IMAGE, cropImage)
                putExtra(EXTRA_IS_RETRY, isRetry)
                putExtra(EXTRA_SHOW_LOCATION_SNACKBAR, showGeolocationSnackBar)
                putExtra(EXTRA_LOCATION_APPROVED, geoLocationApproved)
            }
    }
}
