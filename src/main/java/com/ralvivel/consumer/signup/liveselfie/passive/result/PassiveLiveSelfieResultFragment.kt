/*
 * Shows the result screen of the passive live selfie step, with the captured photo above a title,
 * a description and three actions. The fragment gets its view model through a factory and renders
 * a Compose tree. That tree observes the view model's `uiState` for the bitmap, the loading flag
 * and the result passed on confirmation. The view model's one-off events go to `onEvent`, which
 * navigates to the destination the event names. The confirm, retry and help actions navigate
 * directly from the composable, without going through the view model.
 */
package com.ralvivel.consumer.signup.liveselfie.passive.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Hosts the screen; all navigation runs through this fragment's `findNavController()`.
 */
class PassiveLiveSelfieResultFragment : BaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the factory lambda runs only
     * once per fragment instance.
     */
    private val viewModel by viewModels<PassiveLiveSelfieResultViewModel> {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            PassiveLiveSelfieResultViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            SatisTheme {
                // Collection runs only while the lifecycle is at least STARTED, and each new state
                // value recomposes the content below.
                val state = viewModel.uiState.collectAsStateWithLifecycle()
                // An enabled `BackHandler` with an empty body consumes system back presses, so the
                // user can leave only through the screen's own actions.
                BackHandler { /* do nothing */ }
                // Events are collected with the lifecycle and each one is passed to `onEvent`,
                // where the navigation happens.
                viewModel.events.CollectEventsWithLifecycle(::onEvent)

                PassiveLiveSelfieResultContent(state.value)
            }
        }
    }

    private fun onEvent(event: PassiveLiveSelfieResultEvent) {
        when (event) {
            is PassiveLiveSelfieResultEvent.NavigateNext -> {
                // Pops back to the current graph's start destination inclusively, so that
                // destination and everything above it leave the back stack before the new
                // destination is pushed.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, true)
                    .build()
                // When `hasError` is null, `args` stays null and no `HAS_ERROR` argument is sent.
                // When it is true or false, the value is put into a new Bundle under that key.
                val args = event.hasError?.let { Bundle().boolean("HAS_ERROR" to it) }
                findNavController().navigate(event.destId, args, navOptions)
            }
        }
    }

    /**
     * Splits the height between the photo (weight 0.4) and the bottom section (weight 0.6). Within
     * the bottom section the scrollable text column takes the leftover space, so the buttons stay
     * pinned at the bottom.
     */
    @Composable
    fun PassiveLiveSelfieResultContent(uiState: PassiveLiveSelfieResultState) {
        Scaffold(containerColor = colorResource(id = R.color.bg_app_default)) { innerPadding ->
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
            ) {
                // Selfie photo
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.bg_app_fields))
                    .weight(0.4f),
                ) {
                    // Falls back to `emptyBitmap` when `bitmap` is null, so `Image` always
                    // receives a bitmap. The null content description marks the photo as
                    // decorative for accessibility.
                    Image(
                        bitmap = uiState.bitmap?.asImageBitmap() ?: uiState.emptyBitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Bottom Section
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.6f)) {
                    // `weight(1f)` must come before `verticalScroll` in this chain so the column
                    // is bounded by the remaining height and scrolls its text rather than pushing
                    // the buttons off screen.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                    ) {
                        // Title and description
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                        // The test tag matches the string resource name, which lets UI tests
                        // locate the title.
                        Text(
                            text = stringResource(id = R.string.signup_live_selfie_confirm_title),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                                .maestroTag("signup_live_selfie_confirm_title"),
                            style = SatisTheme.typography.headlineLarge,
                        )
                        // Gap between the title and the description.
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        // Description text, tagged with its resource name in the same way as the
                        // title.
                        Text(
                            text = stringResource(id = R.string.profile_selfie_preview_description_v2),
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                                .maestroTag("profile_selfie_preview_description_v2"),
                            style = SatisTheme.typography.bodyMedium,
                        )
                        // Bottom padding inside the scrollable area so the last text line does not
                        // sit against the buttons.
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                    }

                    // Buttons
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    // While `loading` is true the button shows its loading state instead of the
                    // plain label.
                    StandardPrimaryButton(
                        stringResource(id = R.string.generic_confirm),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_6))
                            .maestroTag("generic_confirm"),
                        loading = uiState.loading,
                    ) {
                        // Pushes the upload screen onto the back stack without pop options and
                        // passes the current `liveSelfieResult` under the key "liveSelfieResult".
                        findNavController().navigate(
                            com.ralvivel.consumer.signup.R.id.uploadSelfieFragment,
                            bundleOf("liveSelfieResult" to uiState.liveSelfieResult)
                        )
                    }
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    // Disabled while `loading` is true, so a retry cannot start during the loading
                    // state.
                    SecondaryButton(
                        stringResource(id = R.string.generic_retry),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_6))
                            .maestroTag("generic_retry"),
                        enabled = !uiState.loading,
                    ) {
                        // Opens the capture dialog again and leaves this screen on the back stack.
                        findNavController().navigate(com.ralvivel.consumer.signup.R.id.passiveLiveSelfieDialog)
                    }

                    // Link to open dialog
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                    // The whole full-width row is the click target, and it gives no ripple
                    // feedback.
                    HtmlText(
                        stringResource(id = R.string.signup_generic_help_button_title_format),
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(id = R.dimen.spacing_2))
                            .clickableWithoutRipple {
                                // Opens the help dialog on top of this screen.
                                findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
                            }
                            .maestroTag("signup_generic_help_button_title_format"),
                        style = R.style.TextAppearance_App_Label_Regular_LG,
                        textAlign = TextAlign.Center,
                    )
                    // Bottom margin below the help link.
                    Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                }
            }
        }
    }

    /**
     * Renders the content at several screen sizes for the IDE preview.
     */
    @PreviewScreenSizes
    @Composable
    private fun PassiveLiveSelfieResultContentPreview() {
        SatisTheme {
            // Builds the state from a single `false` argument and leaves every other field at its
            // default.
            PassiveLiveSelfieResultContent(PassiveLiveSelfieResultState(false))
        }
    }
}
