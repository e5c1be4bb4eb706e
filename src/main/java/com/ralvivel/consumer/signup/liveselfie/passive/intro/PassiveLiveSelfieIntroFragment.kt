/*
 * Shows an intro screen in Jetpack Compose, hosted by a fragment, before a passive live selfie
 * capture. Tapping the ready button asks for fine location permission, and whatever the user
 * answers, the view model's onReadyButtonClicked is called. The fragment then collects the view
 * model's events and turns each into a navigation call: to the live selfie screen with the camera
 * launched, to the upload screen carrying a selfie result, or to a camera dialog. While the
 * fragment exists, it switches off the host activity's showPermissionRationale flag, setting it in
 * onCreate and setting it back in onDestroy.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.intro

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseActivity
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.InstructionRow
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class PassiveLiveSelfieIntroFragment : BaseFragment() {

    /**
     * The factory lambda runs lazily, on the first read of viewModel, which happens during
     * composition in onCreateView. By then the fragment is attached, so requireActivity does not
     * throw. The view model is scoped to this fragment.
     */
    private val viewModel: PassiveLiveSelfieIntroViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            PassiveLiveSelfieIntroViewModel::class.java,
        )
    }

    /**
     * The as? cast yields null for any host that is not a BaseActivity, and the assignment is then
     * skipped without error.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? BaseActivity)?.showPermissionRationale = false
    }

    /**
     * Writes true unconditionally rather than restoring whatever value the flag had before
     * onCreate. If another screen left it false, it becomes true here.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as? BaseActivity)?.showPermissionRationale = true
    }

    /**
     * content builds a ComposeView whose composition lives with the fragment's view. Everything
     * the screen shows comes from this block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            // With enabled set to false the handler intercepts nothing, so system back keeps its
            // default navigation and the lambda never runs.
            BackHandler(enabled = false) {
                // do nothing
            }
            // Subscribes to the view model's event stream through the lifecycle-aware collector
            // and hands each event to onEvent.
            viewModel.events.CollectEventsWithLifecycle(this::onEvent)
            PassiveLiveSelfieIntroContent()
        }
    }

    /**
     * The when covers NavigateToActiveLiveSelfie, NavigateNext and NavigateToCamera. Adding an
     * event type means adding a branch here.
     */
    private fun onEvent(event: PassiveLiveSelfieIntroEvent) {
        when (event) {
            PassiveLiveSelfieIntroEvent.NavigateToActiveLiveSelfie -> {
                // popUpTo with inclusive true removes the graph's start destination and everything
                // above it before navigating. Back from the live selfie screen therefore cannot
                // return to this intro.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true)
                    .build()
                // The target fragment receives launchCamera set to true in its arguments.
                val args = bundleOf("launchCamera" to true)
                findNavController().navigate(
                    com.ralvivel.consumer.signup.R.id.signupLiveSelfieFragment,
                    args,
                    navOptions,
                )
            }

            is PassiveLiveSelfieIntroEvent.NavigateNext -> {
                // The key liveSelfieResult must match what uploadSelfieFragment reads. No
                // NavOptions are given, so this intro stays on the back stack beneath it.
                val args = bundleOf("liveSelfieResult" to event.liveSelfieResult)
                findNavController().navigate(com.ralvivel.consumer.signup.R.id.uploadSelfieFragment, args)
            }

            // Opens the dialog destination on top of this screen, which stays on the back stack
            // beneath it.
            PassiveLiveSelfieIntroEvent.NavigateToCamera -> findNavController().navigate(com.ralvivel.consumer.signup.R.id.passiveLiveSelfieDialog)
        }
    }

    @Composable
    fun PassiveLiveSelfieIntroContent() {
        // The launcher is registered with the activity result registry during composition.
        // onResult ignores the granted boolean, so granting and denying both reach
        // onReadyButtonClicked.
        val requestPermissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { viewModel.onReadyButtonClicked() },
        )
        // The top bar slot is empty. innerPadding is applied to the column so content avoids the
        // scaffold's insets.
        Scaffold(
            topBar = {},
            containerColor = colorResource(R.color.bg_app_default),
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // The header box gets the fields background and uneven padding: spacing_3 on top,
                // spacing_6 at the bottom and spacing_4 on each side. Inside it, the tutorial
                // image keeps a fixed height of 180dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.bg_app_fields))
                        .padding(
                            start = dimensionResource(R.dimen.spacing_4),
                            top = dimensionResource(R.dimen.spacing_3),
                            end = dimensionResource(R.dimen.spacing_4),
                            bottom = dimensionResource(R.dimen.spacing_6),
                        ),
                ) {
                    Image(
                        painter = painterResource(R.drawable.img_tutorial_passive_live_selfie),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp),
                    )
                }
                // weight(1F) gives this column whatever height remains after the header, the
                // button and the help text are measured. verticalScroll lets the title and
                // instructions scroll on short screens while the button and help link stay pinned
                // at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    HtmlText(
                        stringResource(R.string.live_selfie_verification_intro_title_v3),
                        style = R.style.TextAppearance_App_Headline_Bold_LG,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("live_selfie_verification_intro_title_v3"),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                    // icon is an empty composable, so the row renders without an icon. The
                    // maestroTag values give UI tests stable identifiers.
                    InstructionRow(
                        icon = {},
                        title = stringResource(R.string.live_selfie_intro_localization_instruction_title),
                        description = stringResource(R.string.live_selfie_intro_localization_instruction_description),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("live_selfie_intro_localization_instruction_title"),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
                    InstructionRow(
                        icon = {},
                        title = stringResource(R.string.live_selfie_intro_follow_instruction_title),
                        description = stringResource(R.string.live_selfie_intro_follow_instruction_description_v2),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                            .maestroTag("live_selfie_intro_follow_instruction_title"),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))
                }
                // Clicking launches the system permission request for ACCESS_FINE_LOCATION.
                // Navigation only happens later, through the launcher's result and the view
                // model's events.
                StandardPrimaryButton(
                    text = stringResource(R.string.signup_live_selfie_intro_ready_button_v2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_6),
                            vertical = dimensionResource(R.dimen.spacing_2),
                        )
                        .maestroTag("signup_live_selfie_intro_ready_button_v2"),
                    onClick = { requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) },
                )
                // Tapping the help text navigates straight to the help dialog without going
                // through the view model. clickableWithoutRipple shows no ripple on press.
                HtmlText(
                    text = stringResource(R.string.signup_generic_help_button_title_format),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.spacing_2))
                        .clickableWithoutRipple(onClick = {
                            findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
                        })
                        .maestroTag("signup_generic_help_button_title_format"),
                    style = R.style.TextAppearance_App_Label_Regular_LG,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            }
        }
    }

    /**
     * Wraps the screen in SatisTheme, the same wrapper onCreateView uses. It reads the same
     * viewModel, so it needs this fragment's view model to be available.
     */
    @Composable
    private fun PassiveLiveSelfieIntroContentPreview() {
        SatisTheme {
            PassiveLiveSelfieIntroContent()
        }
    }
}
