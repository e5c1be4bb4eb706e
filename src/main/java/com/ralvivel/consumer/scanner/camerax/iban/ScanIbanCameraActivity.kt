/*
 * Hosts the IBAN scanner fragment and turns its results into this activity's own result. The
 * activity listens on its own fragment manager under two request keys. A scan result is returned
 * as the "iban" extra with RESULT_OK, and a back press returns RESULT_CANCELED; either one closes
 * the activity. Camera permission results go through EasyPermissions. When the permission is
 * permanently denied, a settings dialog is shown, and the activity closes once the user leaves
 * that flow.
 */
package com.ralvivel.consumer.scanner.camerax.iban

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.ralvivel.consumer.extensions.hasCameraPermission
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.FixedSettingsDialog
import com.ralvivel.consumer.scanner.databinding.ActivityIbanCameraBinding
import com.vmadalin.easypermissions.EasyPermissions

class ScanIbanCameraActivity : FragmentActivity(), EasyPermissions.PermissionCallbacks {

    private val binding: ActivityIbanCameraBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIbanCameraBinding.inflate(layoutInflater)
    }

    /**
     * Only read on first creation; after recreation the fragment manager restores the fragment and
     * this lazy is never built.
     */
    private val scannerFragment by lazy {
        ScannerIbanFragment.newInstance(REQUEST_KEY_SCAN, REQUEST_KEY_BACK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.dark(0)
        )

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        /**
         * Set fragment result listener on
         * The activity Fragment manager so the fragment
         * Result is related to it
         * */
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_SCAN, this) { _, result ->
            /**
             * Return the scanned IBAN and close the activity
             * */
            val intent = Intent().apply {
                // If the bundle lacks SCANNER_RESULT_CODE, the extra is null but RESULT_OK is
                // still set.
                putExtra("iban", result.getString(ScannerIbanFragment.SCANNER_RESULT_CODE))
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_BACK, this) { _, _ ->
            setResult(RESULT_CANCELED)
            finish()
        }

        // Adding only when there is no saved state avoids a second scanner fragment on top of the
        // restored one after a configuration change.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            with(fragmentTransaction) {
                setReorderingAllowed(true)
                add(
                    binding.fragmentContainerView.id,
                    scannerFragment,
                    ScannerIbanFragment.TAG
                )
                commit()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions routes the outcome back to onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) = Unit

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Re-checks the actual permission, so a denial of some other permission while the camera
        // is granted does nothing.
        if (!hasCameraPermission) {
            // True when the system will no longer ask, so only the app settings screen can grant
            // the camera.
            val shouldShowRationale =
                EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CAMERA)
            if (shouldShowRationale) {
                // Cancel closes the activity; OK opens app settings through settingsResult.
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
                        this.settingsResult.launch(FixedSettingsDialog.resolveSettingsIntent(this))
                    }.build().show()
            } else {
                // Denied but still askable: the activity closes without a result.
                finish()
            }
        }
    }

    /**
     * Activity Result to be launched and react as callback
     */
    private val settingsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a property initializer so it exists before the activity starts.
            // RESULT_OK and RESULT_CANCELED both close the activity, so permission is checked
            // again on the next launch; any other code keeps it open.
            when (it.resultCode) {
                RESULT_OK -> {
                    finish()
                }

                RESULT_CANCELED -> {
                    finish()
                }

                else -> Unit
            }
        }

    companion object {
        /**
         * These values are passed to the fragment through newInstance, so they must match the keys
         * the listeners above use.
         */
        const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"
    }

}
