/*
 * Hosts the document scanner screen: it reads the document type and scene from its launch intent,
 * shows a DocumentScannerFragment full screen, and turns the fragment's results into its own
 * activity result. The fragment reports through four request keys: a scan result returns its
 * Bundle with RESULT_OK, an NFC result returns RESULT_OK with a "MRZ_OK" flag, an info request
 * opens DocCameraInfoActivity, and a back request returns RESULT_CANCELED. The system bars are
 * hidden between onStart and onStop. The toolbar home button also cancels.
 */
package com.ralvivel.commons.camerax.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.customer.R
import com.ralvivel.customer.databinding.ActivityScannerDocumentsBinding
import com.ralvivel.customer.profile.doccamera.DocCameraInfoActivity
import kotlin.LazyThreadSafetyMode

class DocumentScannerActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityScannerDocumentsBinding.inflate(layoutInflater) }

    /**
     * The !! makes a missing or wrong extra crash on first access, so callers must build the
     * intent with getIntent.
     */
    private val documentType by lazy {
        intent.getSerializableSafe(DOC_TYPE, DocumentType::class.java)!!
    }
    private val currentScene by lazy {
        // SCENE_NONE (-1) is used when the extra is absent; the value is only passed on to the
        // info screen.
        intent.getIntExtra(CURRENT_SCENE, SCENE_NONE)
    }
    private val scannerFragment by lazy {
        // The fragment is given the same request keys this activity listens on, so the two sets
        // must match.
        DocumentScannerFragment.newInstance(documentType, REQUEST_KEY_SCAN, REQUEST_KEY_NFC, REQUEST_SCAN_INFO, REQUEST_SCAN_BACK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up before the content view is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Listeners are registered on every onCreate, including after recreation, and are tied to
        // this lifecycle. Results are therefore still delivered to a recreated activity.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_SCAN, this) { _, result ->
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(SCANNER_DETECTION_STATUS_BUNDLE, result)
            })
            finish()
        }
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_NFC, this) { _, _ ->
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("MRZ_OK", true)
            })
            finish()
        }
        supportFragmentManager.setFragmentResultListener(REQUEST_SCAN_INFO, this) { _, _ ->
            showInfo()
        }
        supportFragmentManager.setFragmentResultListener(REQUEST_SCAN_BACK, this) { _, _ ->
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // After recreation the fragment manager restores the existing fragment. Adding it again
        // would stack a second scanner.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(binding.fragmentContainerView.id, scannerFragment, "DocumentScannerFragment")
            }
        }
    }

    /**
     * Hiding the bars in onStart and showing them again in onStop keeps the pairing balanced
     * whenever another activity, such as the info screen, covers this one.
     */
    override fun onStart() {
        super.onStart()
        hideSystemUI()
    }

    override fun onStop() {
        super.onStop()
        showSystemUI()
    }

    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars reappear briefly on a swipe and then hide again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    private fun showInfo() {
        startActivity(DocCameraInfoActivity.newIntent(this, documentType, currentScene))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_postal_slip_scan, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // This gives the same cancel result as the fragment's back request.
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }

            R.id.action_info -> {
                this@DocumentScannerActivity.startActivity(
                    Junction(this@DocumentScannerActivity).faqRouter.home.apply {
                        putExtra("UID", 12161903205277L)
                    }
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * The extra key under which the fragment's scan result Bundle is returned to the caller.
         */
        const val SCANNER_DETECTION_STATUS_BUNDLE = "SCANNER_DETECTION_STATUS_BUNDLE"
        const val DOC_TYPE = "DOC_TYPE"
        const val CURRENT_SCENE = "CURRENT_SCENE"
        const val SCENE_NONE = -1
        const val FORCE_MRZ_ENABLED = "FORCE_MRZ_ENABLED"
        const val REQUEST_KEY_SCAN = "REQUEST_KEY_SCAN"
        const val REQUEST_KEY_NFC = "REQUEST_KEY_NFC"
        const val REQUEST_KEY_INFO = "REQUEST_KEY_INFO"
        const val REQUEST_KEY_BACK = "REQUEST_KEY_BACK"
        const val REQUEST_SCAN_INFO = "REQUEST_SCAN_INFO"
        const val REQUEST_SCAN_BACK = "REQUEST_SCAN_BACK"

        /**
         * forceMrzEnabled defaults to false and is stored as an extra, but this class does not
         * read it.
         */
        fun getIntent(context: Context, docType: DocumentType, scene: Int, forceMrzEnabled: Boolean = false): Intent =
            Intent(context, DocumentScannerActivity::class.java).apply {
                putExtra(DOC_TYPE, docType)
                putExtra(CURRENT_SCENE, scene)
                putExtra(FORCE_MRZ_ENABLED, forceMrzEnabled)
            }
    }
}
