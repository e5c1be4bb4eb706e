/*
 * Hosts the postal slip scanner fragment full screen and turns the fragment's results into this
 * activity's result. The fragment is created once per activity instance with four request keys,
 * and onCreate registers a listener for each key before placing the fragment in the container. An
 * OCR result is repacked into intent extras with RESULT_OK, a skip returns RESULT_OK with no data,
 * the info key opens a help page and the back key acts like the back button. System UI is hidden
 * while the activity is started and shown again on stop.
 */
package com.ralvivel.consumer.postalslip.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.postalslip.databinding.ActivityOcrPostalSlipsBinding
import com.ralvivel.customer.R
import com.ralvivel.customer.analytics.analytics

class PostalSlipsCameraActivity : BaseActivity(true) {
    companion object {
        private const val TAG = "PostalSlipsCameraAct"
        const val REQUEST_SCAN_OCR = "REQUEST_SCAN_OCR"
        const val REQUEST_SCAN_INFO = "REQUEST_SCAN_INFO"
        const val REQUEST_SCAN_SKIP = "REQUEST_SCAN_SKIP"
        const val REQUEST_SCAN_BACK = "REQUEST_SCAN_BACK"

        fun newIntent(context: Context) = Intent(context, PostalSlipsCameraActivity::class.java)
    }

    /**
     * Inflated on first access in onCreate; the NONE mode skips locking.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOcrPostalSlipsBinding.inflate(layoutInflater)
    }

    /**
     * Built with the same four keys that onCreate listens on; each activity instance creates its
     * own fragment.
     */
    private val scannerfragment = PostalSlipScannerFragment.newInstance(
        REQUEST_SCAN_OCR,
        REQUEST_SCAN_INFO,
        REQUEST_SCAN_SKIP,
        REQUEST_SCAN_BACK
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Listeners follow this activity's lifecycle, so results arrive only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_OCR,
            this
        ) { _, bundle ->
            with(bundle) {
                // Missing text fields default to empty strings and a missing amount to 0, while
                // the beneficiary name and the step list default to null.
                val tdOcr = getString("SCANNER_RESULT_OCR_TD", "")
                val ccOcr = getString("SCANNER_RESULT_OCR_CC", "")
                val psIdOcr = getString("SCANNER_RESULT_OCR_PS_ID", "")
                val amountOcr = getLong("SCANNER_RESULT_OCR_AMOUNT", 0L)
                val beneficiaryName = getString("SCANNER_RESULT_OCR_BENEFICARY_NAME", null)
                val mandatorySteps =
                    getSerializable("SCANNER_RESULT_OCR_MANDATORY_STEPS") as ArrayList<String>?
                manageOcrResult(tdOcr, ccOcr, psIdOcr, amountOcr, beneficiaryName!!, mandatorySteps)
            }

        }

        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_INFO,
            this
        ) { _, _ -> showInfo() }

        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_SKIP,
            this
        ) { _, _ -> skip() }

        supportFragmentManager.setFragmentResultListener(
            REQUEST_SCAN_BACK,
            this
        ) { _, _ -> onBackPressed() }


        showScanner()
    }

    /**
     * Hidden here and restored in onStop, so the scanner is full screen only while the activity is
     * visible.
     */
    override fun onStart() {
        super.onStart()

        hideSystemUI()
    }

    override fun onStop() {
        super.onStop()

        showSystemUI()
    }

    override suspend fun registerStateCollector() {

    }


    private fun manageOcrResult(
        tdOcr: String,
        ccOcr: String,
        psIdOcr: String,
        amountOcr: Long,
        beneficiaryName: String,
        mandatorySteps: ArrayList<String>?
    ) {
        analytics.fireEvent("postal_slips_recognition")
        //set the result of all data recognized from OCR
        val returnIntent = Intent()
        // An amount divisible by 100 gets 0 and any other gets 3, so 1500 gives 0 and 1234 gives
        // 3.
        val amountDecimalPosition = if (amountOcr % 100 == 0L) 0 else 3 // 03.XXXX
        with(returnIntent) {
            putExtra("tdOcr", tdOcr)
            putExtra("ccOcr", ccOcr)
            putExtra("psIdOcr", psIdOcr)
            putExtra("amountOcr", amountOcr)
            putExtra("amountDecimalPosition", amountDecimalPosition)
            putExtra("currency", "EUR")
            putExtra("beneficiaryName", beneficiaryName)
            putExtra("mandatorySteps", mandatorySteps)
        }
        setResult(Activity.RESULT_OK, returnIntent)

        this.finish()
    }

    /**
     * Opens the help detail screen from the shared router with a fixed UID extra;
     * onOptionsItemSelected does the same for the info menu item.
     */
    private fun showInfo(){
        startActivity(junction.faqRouter.detail.apply {   // show "how it work" webview
            putExtra("UID", 12161903205277L)
        })
    }

    private fun skip() {
        analytics.fireEvent("postal_slips_skip_recognition")
        // Sends RESULT_OK with no intent, so the caller can tell a skip from a scan by the missing
        // extras.
        setResult(Activity.RESULT_OK, null)
        this.finish()
    }

    /**
     * Replaces whatever is in the container with the scanner fragment under the tag
     * ScannerFragment; commit applies the change asynchronously.
     */
    fun showScanner(){
        supportFragmentManager
            .beginTransaction()
            .replace(
                binding.container.id,
                scannerfragment,
                "ScannerFragment"
            )
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_postal_slip_scan, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home acts as back and the info item opens the help page; both report the event as handled,
     * and other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_info ->
                startActivity(junction.faqRouter.detail.apply {   // show "how it work" webview
                    putExtra("UID", 12161903205277L)
                })
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
