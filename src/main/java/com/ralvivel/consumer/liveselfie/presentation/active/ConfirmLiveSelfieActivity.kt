/*
 * Shows a screen that asks the user for a live selfie, starts the camera activity, and passes the
 * returned image URI to the view model to upload and confirm. A config read from the launching
 * intent decides whether back and the "why" button are shown, and which camera mode and file name
 * the camera uses. The view model answers through two flows: events, which can finish the screen,
 * and UI state, which drives the loading look of the ready button. On Finish the screen either
 * opens the main root or returns RESULT_OK, then closes.
 */
package com.ralvivel.consumer.liveselfie.presentation.active

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.liveselfie.databinding.ActivityConfirmLiveSelfieBinding
import com.ralvivel.consumer.liveselfie.presentation.LiveSelfieHelpDialogFragment
import com.ralvivel.consumer.liveselfie.presentation.active.model.ConfirmLiveSelfieEvent
import com.ralvivel.consumer.liveselfie.presentation.active.model.ConfirmLiveSelfieState
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.resources.R
import kotlin.LazyThreadSafetyMode

class ConfirmLiveSelfieActivity : com.ralvivel.base.BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        com.ralvivel.consumer.liveselfie.databinding.ActivityConfirmLiveSelfieBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel: ConfirmLiveSelfieViewModel by viewModels(
        factoryProducer = {
            ArchViewModelFactory(
                application = application,
                owner = this,
                archExceptionHandler = ::archExceptionHandler,
                viewModelClass = ConfirmLiveSelfieViewModel::class.java
            )
        }
    )

    /**
     * Falls back to a default LiveSelfieConfig when the extra is absent or unreadable, so the rest
     * of the screen never deals with a null config.
     */
    private val config: com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig by lazy {
        intent.getParcelableSafe(
            "LIVE_SELFIE_CONFIG",
            com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig::class.java
        ) ?: com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig()
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val faceCameraActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // If the result has no data or no "result" URI, a !! throws and the user sees a
                // generic error toast instead of a crash; other result codes, such as a cancel,
                // are ignored.
                Activity.RESULT_OK -> try {
                    val uri =
                        result.data!!.getParcelableSafe("result", Uri::class.java)!!
                    viewModel.uploadSelfieAndConfirm(uri)
                } catch (e: Exception) {
                    Toast.makeText(
                        this@ConfirmLiveSelfieActivity,
                        R.string.error_generic,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> Unit
            }
        }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Set before super.onCreate so the flag is already true while the base class's onCreate
        // runs.
        isConfirmLiveSelfieActivity = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This callback always consumes back presses, so when showBackButton is false a back press
        // does nothing and the user stays on this screen.
        onBackPressedDispatcher.addCallback(this) {
            if (config.showBackButton) {
                finish()
            }
        }

        setup(binding)

        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.uiState, ::onState)
    }

    private fun setup(binding: ActivityConfirmLiveSelfieBinding) = with(binding) {
        appBar.isVisible = config.showBackButton
        toolbar.setNavigationOnClickListener { finish() }
        title.text = getString(R.string.live_selfie_verification_intro_title_v2).fromHtml()
        selfieRequestHelpButtonTitle.isVisible = config.showWhyButton
        selfieRequestHelpButtonTitle.setOnClickListener {
            startActivity(junction.liveSelfie.whyIsNeeded)
        }
        help.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        help.setOnClickListener {
            LiveSelfieHelpDialogFragment.show(supportFragmentManager)
        }
        // The camera's file name and mode come from the config, so the URI returned later refers
        // to that configured file.
        signupLiveSelfieIntroReadyButtonV2.setOnClickListenerThrottle {
            faceCameraActivityResult.launch(
                LiveSelfieActivity.newIntent(
                    context = this@ConfirmLiveSelfieActivity,
                    cameraMode = config.cameraMode,
                    fileName = config.fileName
                )
            )
        }
    }

    private fun onEvent(event: ConfirmLiveSelfieEvent) = when (event) {
        ConfirmLiveSelfieEvent.Finish -> {
            // In CONFIRMATION_LIVE_SELFIE mode the flow continues to the main root; in every other
            // mode the caller gets RESULT_OK. Both paths then close this screen.
            when (config.cameraMode) {
                com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode.CONFIRMATION_LIVE_SELFIE ->
                    startActivity(junction.main.root)

                else -> setResult(Activity.RESULT_OK)
            }

            finish()
        }
    }

    private fun onState(state: ConfirmLiveSelfieState) = with(binding) {
        // The ready button shows loading for as long as the state's loading flag is true, for
        // example while an upload runs.
        signupLiveSelfieIntroReadyButtonV2.isLoading = state.loading
    }
}
