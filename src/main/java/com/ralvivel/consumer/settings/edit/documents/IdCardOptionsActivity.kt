/*
 * Offers a card or a paper format for an identity card and opens the document camera for the
 * chosen format. It then returns the camera's result intent unchanged as this activity's own
 * RESULT_OK result.
 */
package com.ralvivel.consumer.settings.edit.documents

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import com.ralvivel.consumer.settings.databinding.ActivityIdCardOptionsBinding
import com.ralvivel.customer.profile.doccamera.DocCameraActivity

class IdCardOptionsActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityIdCardOptionsBinding.inflate(layoutInflater) }
    /**
     * Only an OK result closes this screen. If the camera is cancelled, the user stays here and
     * can pick another format.
     */
    private val identityLauncher = registerForActivityResult(StartActivityForResult()) { data ->
        if (data.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupUi()
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnCardFormat.setOnClickListener { clickDocument("id_card") }
        // "id_card" selects the card format and "id_classic" the paper format, and the chosen
        // string goes to the camera screen.
        binding.btnPaperFormat.setOnClickListener { clickDocument("id_classic") }
    }

    private fun clickDocument(doc: String) {
        identityLauncher.launch(DocCameraActivity.newIntent(this, doc))
    }
}
