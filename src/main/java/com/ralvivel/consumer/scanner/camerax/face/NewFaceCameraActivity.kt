/*
 * Hosts a face-capture fragment full screen and turns that fragment's results into this activity's
 * own result. onCreate sets edge-to-edge styling, registers listeners for the scan and back
 * request keys, adds the fragment once using values from the intent extras, and can show a top
 * snackbar about location permission. A scan result finishes with RESULT_OK carrying the image
 * uri, a live flag and an optional location, while back finishes with RESULT_CANCELED. Camera
 * permission denials arrive through EasyPermissions and either finish the activity or open a
 * settings dialog whose outcome also finishes it.
 */
package com.ralvivel.consumer.scanner.camerax.face

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.FixedSettingsDialog
import com.ralvivel.consumer.scanner.databinding.ActivityNewSelfieCaptureBinding
import com.vmadalin.easypermissions.EasyPermissions
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class NewFaceCameraActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * The two REQUEST_KEY values are both handed to the fragment and used as this activity's
         * fragment result listener keys, so they must stay in step.
         */
        const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"
        const val CAMERA_MODE = "CAMERA_MODE"
        const val SHOW_GEOLOCATION_SNACKBAR = "SHOW_GEOLOCATION_SNACKBAR"
        const val GEOLOCATION_APPROVED = "GEOLOCATION_APPROVED"
        const val FILE_NAME = "fileName"
        const val CROP_IMAGE = "CROP_IMAGE"

        const val CAMERA_SELFIE_SETTINGS = "SELFIE_SETTINGS"
        const val CAMERA_SELFIE_DOCUMENT = "SELFIE_DOCUMENT"
        const val CAMERA_SELFIE_DOCUMENT_WITH_DESCRIPTION = "SELFIE_DOCUMENT_WITH_DESCRIPTION"
        const val CAMERA_SELFIE = "SELFIE"
        const val CAMERA_LIVE_SELFIE = "LIVE_SELFIE"
        const val CAMERA_CONFIRMATION_LIVE_SELFIE = "CONFIRMATION_LIVE_SELFIE"
    }

    /**
     * Unsynchronized lazy: the binding is first read in onCreate on the main thread, and it is
     * inflated there once.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNewSelfieCaptureBinding.inflate(layoutInflater)
    }

    /**
     * Both flags read as false when the activity was started without extras.
     */
    private val showGeolocationSnackBar: Boolean by lazy { intent.extras?.getBoolean(SHOW_GEOLOCATION_SNACKBAR) ?: false }
    private val geoLocationApproved: Boolean by lazy { intent.extras?.getBoolean(GEOLOCATION_APPROVED) ?: false }

    /**
     * Lazy so the extras are read only when the fragment is first added; cameraMode and fileName
     * are null with no extras, and crop is null with no extras but true when extras exist without
     * CROP_IMAGE.
     */
    private val scannerFaceFragment by lazy {
        val cameraMode = intent.extras?.getString(CAMERA_MODE, "")
        val fileName = intent.extras?.getString(FILE_NAME)
        val shouldCropImage = intent.extras?.getBoolean(CROP_IMAGE, true)
        ScannerFaceFragment.newInstance(
            requestKeyScanResult = REQUEST_KEY_SCAN,
            requestKeyScanBack = REQUEST_KEY_BACK,
            cameraMode = cameraMode,
            fileName = fileName,
            crop = shouldCropImage
        )
    }

    /**
     * Declared as a field initializer so registration happens before the activity starts; both
     * RESULT_OK and RESULT_CANCELED from the settings screen finish this activity rather than
     * checking the permission again.
     */
    private val settingsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK, Activity.RESULT_CANCELED -> finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; dark styles with transparent bars keep light system icons
        // over the camera preview.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Bound to this lifecycle owner, so the result is delivered only while the activity is at
        // least started.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_SCAN, this) { _, bundle ->
            val resultIntent = Intent()
            var location: Location? = null
            // A failure reading the location is swallowed and location stays null, so the uri and
            // live flag are still returned.
            try {
                location = bundle.getParcelableSafe("location", Location::class.java)
            } catch (e: Exception) {
            }
            resultIntent.putExtra("result", bundle.getParcelableSafe("uri", Uri::class.java))
            // isLive reads as false if the fragment did not put it in the bundle.
            resultIntent.putExtra("isLive", bundle.getBoolean("isLive"))
            resultIntent.putExtra("location", location)
            Timber.w("NewFaceCameraActivity: $location")
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_BACK, this) { _, _ ->
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // After recreation the fragment manager restores the existing fragment, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(binding.fragmentContainerView.id, scannerFaceFragment, "ScannerFragment")
            }
        }
        // Runs on every onCreate, so the snackbar reappears after a configuration change.
        if (showGeolocationSnackBar) {
            showLocationToast(geoLocationApproved)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions checks the grant results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Denials of other permissions are ignored while the camera permission is still held.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // A permanent denial cannot be re-requested, so the dialog offers the settings screen;
            // an ordinary denial just closes the activity.
            if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)) {
                FixedSettingsDialog.Builder(this)
                    .title(getString(R.string.generic_open_settings))
                    .theme(R.style.RalvivelTheme_DateDialogTheme)
                    .rationale(R.string.permission_denied)
                    .positiveButtonText(getString(android.R.string.ok))
                    .negativeButtonText(getString(android.R.string.cancel))
                    .negativeButtonListener {
                        finish()
                    }
                    .positiveButtonListener {
                        settingsResult.launch(FixedSettingsDialog.resolveSettingsIntent(this))
                    }
                    .build()
                    .show()
            } else {
                finish()
            }
        }
    }

    private fun showLocationToast(hasPermission: Boolean) {
        val messageResource =
            if (hasPermission) R.string.signup_live_selfie_position_allowed
            else R.string.signup_live_selfie_position_not_allowed
        val snackbar = Snackbar.make(
            binding.root,
            getString(messageResource),
            Snackbar.LENGTH_LONG
        )
        // The cast expects the snackbar's parent to use FrameLayout.LayoutParams; gravity TOP plus
        // the margin moves the bar from the bottom to the top.
        snackbar.view.layoutParams = (snackbar.view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.TOP
            topMargin = resources.getDimensionPixelOffset(R.dimen.spacing_12)
        }
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.transparent_black_dark))
        snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
        val snackbarTextView =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // Lets a long permission message wrap instead of being cut to one line.
        snackbarTextView.isSingleLine = false
        snackbar.show()
    }

}
