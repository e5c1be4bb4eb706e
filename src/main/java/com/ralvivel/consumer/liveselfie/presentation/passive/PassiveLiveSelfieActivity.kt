/*
 * Shows the intro screen for a passive live selfie in Compose and hands the capture off to
 * LiveSelfieActivity. The view model's uiState drives the ready button's loading flag, and the
 * view model's events drive navigation through onEvent. Each of the two camera launches returns to
 * its own result callback, and both callbacks pass the selfie Uri to uploadSelfieAndConfirm. The
 * Finish event either opens the main root (confirmation mode) or returns RESULT_OK to the caller.
 * LiveSelfieConfig from the intent decides the back button, the why button, the camera mode and
 * the file name.
 */
package com.ralvivel.consumer.liveselfie.presentation.passive

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.liveselfie.presentation.LiveSelfieHelpDialogFragment
import com.ralvivel.consumer.liveselfie.presentation.passive.model.PassiveLiveSelfieEvent
import com.ralvivel.consumer.liveselfie.presentation.passive.model.PassiveLiveSelfieState
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.liveselfie_camera.model.LiveSelfieResult
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class PassiveLiveSelfieActivity : BaseActivity() {

    /**
     * Built lazily by ArchViewModelFactory from the application, this activity and a reference to
     * archExceptionHandler, so the first read of viewModel creates it.
     */
    private val viewModel by viewModels<PassiveLiveSelfieViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            PassiveLiveSelfieViewModel::class.java
        )
    }

    /**
     * Read on first access, not at construction. When the LIVE_SELFIE_CONFIG extra is absent or
     * null, a default LiveSelfieConfig() is used, so later reads of config never see null.
     */
    private val config by lazy {
        intent.getParcelableSafe(
            "LIVE_SELFIE_CONFIG",
            LiveSelfieConfig::class.java
        ) ?: LiveSelfieConfig()
    }

    /**
     * Result of the active-mode launch. Any result code other than RESULT_OK is ignored without
     * feedback. Both launchers are registered as field initializers, which keeps
     * registerForActivityResult ahead of the STARTED state, as the Activity Result API requires.
     */
    private val faceCameraActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // If the result intent or its "result" Uri extra is missing, the !! operators throw.
            // The catch turns that, or any other exception from uploadSelfieAndConfirm, into a
            // generic error toast.
            try {
                val data = result.data!!
                val uri: Uri = data.getParcelableSafe("result", Uri::class.java)!!
                viewModel.uploadSelfieAndConfirm(uri)
            } catch (e: Exception) {
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Result of the passive-mode launch. It reads a LiveSelfieResult from the LIVE_SELFIE_RESULT
     * extra instead of a bare Uri.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Uses safe calls with no try. A missing data intent or extra therefore reaches
            // uploadSelfieAndConfirm as a null Uri rather than as a toast, unlike
            // faceCameraActivityResult.
            val liveSelfieResult = result.data?.getParcelableSafe(
                "LIVE_SELFIE_RESULT", LiveSelfieResult::class.java)
            viewModel.uploadSelfieAndConfirm(liveSelfieResult?.bitmapUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so any read of this flag during the base class's
        // onCreate already sees true.
        isConfirmLiveSelfieActivity = true
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // The handler is always enabled, so it consumes every system back press. When
                // showBackButton is false, back does nothing and the user cannot leave this screen
                // by back.
                BackHandler {
                    if (config.showBackButton) {
                        finish()
                    }
                }
                // One-off events are collected here, scoped to the lifecycle, and each one goes to
                // onEvent. State for rendering comes separately through uiState.
                viewModel.events.CollectEventsWithLifecycle(::onEvent)
                PassiveLiveSelfieContent(uiState)
            }
        }
    }

    /**
     * Turns view model events into activity actions, because launching activities, setting results
     * and finishing need the Activity.
     */
    private fun onEvent(event: PassiveLiveSelfieEvent) {
        when (event) {
            // Passive capture takes only isPassive = true; the config's camera mode and file name
            // are not passed on this path.
            PassiveLiveSelfieEvent.NavigateToCamera -> {
                cameraLauncher.launch(
                    LiveSelfieActivity.newIntent(
                        this, isPassive = true
                    )
                )
            }
            // Active capture forwards the config's cameraMode and fileName, and its result lands
            // in faceCameraActivityResult.
            PassiveLiveSelfieEvent.NavigateToActiveLiveSelfie -> {
                faceCameraActivityResult.launch(
                    LiveSelfieActivity.newIntent(
                        this,
                        cameraMode = config.cameraMode,
                        fileName = config.fileName
                    )
                )
            }
            PassiveLiveSelfieEvent.Finish -> {
                // In CONFIRMATION_LIVE_SELFIE mode the main root screen is started and no result
                // is set. In every other mode RESULT_OK is set for the caller. Both branches then
                // finish this activity.
                if (config.cameraMode == LiveSelfieCameraMode.CONFIRMATION_LIVE_SELFIE) {
                    startActivity(junction.main.root)
                } else {
                    setResult(RESULT_OK)
                }
                finish()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PassiveLiveSelfieContent(uiState: PassiveLiveSelfieState) {
        Scaffold(
            topBar = {
                if (config.showBackButton) {
                    // With a back button, the app bar gets a BackNavIconButton that finishes the
                    // activity, plus a divider beneath it. Without one, a bare SatisAppBar is
                    // drawn with no navigation icon.
                    Column {
                        SatisAppBar(
                            navigationIcon = { BackNavIconButton { finish() } }
                        )
                        SatisDivider()
                    }
                } else {
                    SatisAppBar()
                }
            },
            containerColor = colorResource(id = R.color.bg_app_default)
        ) { paddingValues ->
            Column(Modifier.fillMaxSize().padding(paddingValues)) {
                // weight(1f) gives this column all height the bottom button and help text leave
                // free. It scrolls when content overflows and centres content vertically
                // otherwise, so the ready button stays pinned at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_12))
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen.spacing_4))
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.img_tutorial_passive_live_selfie),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp)
                        )
                    }

                    HtmlText(
                        text = stringResource(R.string.live_selfie_verification_intro_title_v3),
                        style = R.style.TextAppearance_App_Headline_Bold_SM,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("live_selfie_verification_intro_title_v3")
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    Text(
                        text = stringResource(R.string.live_selfie_setup_instructions),
                        style = SatisTheme.typography.bodySmall.copy(
                            color = colorResource(id = R.color.txt_copy_paragraph),
                            textAlign = TextAlign.Center,
                        ),
                        modifier = Modifier.maestroTag("live_selfie_setup_instructions")
                    )

                    // The why button and its spacer are added only when the config enables it.
                    // Tapping it starts the intent at junction.liveSelfie.whyIsNeeded.
                    if (config.showWhyButton) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                        PrimaryTextButton(
                            text = stringResource(R.string.selfie_request_help_button_title),
                            modifier = Modifier.maestroTag("selfie_request_help_button_title")
                        ) {
                            startActivity(junction.liveSelfie.whyIsNeeded)
                        }
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                }

                // The loading flag comes from uiState, so the button reflects the view model's
                // upload or request progress.
                StandardPrimaryButton(
                    text = stringResource(R.string.signup_live_selfie_intro_ready_button_v2),
                    loading = uiState.loading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_6),
                            vertical = dimensionResource(id = R.dimen.spacing_2)
                        )
                        .maestroTag("signup_live_selfie_intro_ready_button_v2")
                ) {
                    // The screen does not navigate here itself. Any camera launch or finish
                    // reaches the activity as an event through onEvent.
                    viewModel.onReadyButtonClicked()
                }
                // The help line acts as a button without ripple feedback. A tap shows
                // LiveSelfieHelpDialogFragment on this activity's supportFragmentManager.
                HtmlText(
                    text = stringResource(R.string.signup_generic_help_button_title_format),
                    style = R.style.TextAppearance_App_Label_Regular_LG,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.spacing_2))
                        .clickableWithoutRipple {
                            LiveSelfieHelpDialogFragment.show(supportFragmentManager)
                        }
                        .maestroTag("signup_generic_help_button_title_format")
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }
        }
    }

    /**
     * Renders the content in light and dark previews using state built from a single false
     * argument. config is still read from the activity's intent, so its defaults apply.
     */
    @Preview
    @PreviewLightDark
    @Composable
    private fun PassiveLiveSelfieContentPreview() {
        SatisTheme {
            PassiveLiveSelfieContent(PassiveLiveSelfieState(false))
        }
    }
}
