/*
 * Lets the user pick an identity document type, opens a capture flow for it, and passes the
 * returned document type and picture number to EditDocumentsViewModel as a PhotoSelected action.
 * The activity then draws each state from the view model's state flow. Loading disables the three
 * document buttons, and UpdatePhoto shows one or two previews. Success either sends an Update
 * action or closes the screen with RESULT_OK.
 */
package com.ralvivel.consumer.settings.edit.documents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.legacy.canStartLoadImage
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.databinding.ActivityEditDocumentBinding
import com.ralvivel.consumer.settings.enums.DocumentStep
import com.ralvivel.customer.appbase.ErrorDialogFragment
import com.ralvivel.customer.profile.doccamera.DocCameraActivity
import com.ralvivel.shared.core.ui.errors.ApiError

class EditDocumentsActivity : BaseActivity(true) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditDocumentBinding.inflate(layoutInflater) }
    private val viewModel: EditDocumentsViewModel by viewModels {
        ArchViewModelFactory(
                application,
                this,
                ::archExceptionHandler,
                EditDocumentsViewModel::class.java
        )
    }
    /**
     * Read lazily from the launching intent, and false when the extra is absent.
     */
    private val isRegistration by lazy { intent.getBooleanExtra("IS_REGISTRATION", false) }
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. A cancelled capture is ignored.
     */
    private val identityLauncher = registerForActivityResult(StartActivityForResult()) { data ->
        if (data.resultCode == Activity.RESULT_OK) {
            val docType = data.data?.getStringExtra("docType") ?: error("Missing docType")
            // The picture number falls back to 0 when the result intent or its extra is missing.
            val pic = data.data?.getIntExtra("pic", 0) ?: 0
            viewModel.onUser(DocumentsAction.PhotoSelected(docType, pic))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupUi()

        // Every state emitted by the view model is drawn by onState.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    override fun onResume() {
        // Assigned before super.onResume so the flag is already set when the base class's resume
        // logic runs.
        isSignupActivity = isRegistration
        super.onResume()
    }

    private fun setupUi() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Only the identity card goes through an extra format-choice screen; see clickDocument.
        binding.documentId.setOnClickListener { clickDocument("id_card") }
        binding.documentDriver.setOnClickListener { clickDocument("driver_card") }
        binding.documentPass.setOnClickListener { clickDocument("passport_classic") }
    }

    @Suppress("ComplexMethod")
    private fun onState(state: DocumentsState) { when (state) {
        is DocumentsState.Error -> {
            // Re-enables the buttons that Loading disabled, so the user can try again after the
            // error.
            binding.documentId.isEnabled = true
            binding.documentDriver.isEnabled = true
            binding.documentPass.isEnabled = true
            binding.clpLoader.setGone()

            when (val e = state.error) {
                is ApiError -> {
                    // Null when the error carries no localized resource, and the dialog then gets
                    // an empty message.
                    val message = e.wallyError?.localizedRes?.let { resources.getString(it) }
                    ErrorDialogFragment.newInstance(
                            message ?: "",
                            "none",
                            getString(R.string.error_generic_title)
                    ).show(supportFragmentManager, "ERROR")
                }
                else -> showError()
            }
        }
        DocumentsState.Loading -> {
            // Disabled while a request is in progress so a second capture cannot be started
            // meanwhile.
            binding.documentId.isEnabled = false
            binding.documentDriver.isEnabled = false
            binding.documentPass.isEnabled = false
            binding.clpLoader.setVisible()
        }
        is DocumentsState.Success -> {
            binding.documentId.isEnabled = true
            binding.documentDriver.isEnabled = true
            binding.documentPass.isEnabled = true
            binding.clpLoader.setGone()
            // Success works in two phases. At the UPLOAD step it asks the view model to Update
            // right away, and any other step ends the flow by returning RESULT_OK to the caller.
            when (state.step) {
                DocumentStep.UPLOAD -> viewModel.onUser(DocumentsAction.Update)
                else -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        is DocumentsState.UpdatePhoto -> {
            binding.llHeaderPhotos.setVisible()
            // picConfirmed counts confirmed pictures: 1 shows only the first preview and hides the
            // second, 2 shows both, and any other value leaves the previews as they were.
            when (state.picConfirmed) {
                1 -> {
                    if (canStartLoadImage()) {
                        binding.ivImage1.loadImage(state.file1, R.drawable.ic_user_48, true)
                    }
                    binding.ivImage2.setGone()
                }
                2 -> {
                    if (canStartLoadImage()) {
                        binding.ivImage2.setVisible()
                        binding.ivImage1.loadImage(state.file1, R.drawable.ic_user_48, true, true)
                        binding.ivImage2.loadImage(state.file2!!, R.drawable.ic_user_48, true, true)
                    }
                }
                else -> Unit
            }
        }
    } }

    private fun clickDocument(doc: String) {
        // Without camera permission nothing is launched, so the user must tap again once
        // permission is granted.
        if (userPermissionManager.hasCamera()) {
            // "id_card" opens IdCardOptionsActivity, which relays the camera's result intent, so
            // both paths hand identityLauncher the same docType and pic extras.
            val intent = if (doc == "id_card") {
                Intent(this, IdCardOptionsActivity::class.java)
            } else {
                DocCameraActivity.newIntent(this, doc)
            }
            identityLauncher.launch(intent)
        } else {
            requestCameraPermission()
        }
    }
}
