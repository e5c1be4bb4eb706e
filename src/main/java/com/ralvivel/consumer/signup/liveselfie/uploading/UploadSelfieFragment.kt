/*
 * Shows the live-selfie confirmation screen during the selfie upload, and acts on the navigation
 * events its view model sends. The fragment gets an UploadSelfieViewModel through
 * ArchViewModelFactory. It draws a Compose tree from the view model's uiState flow and collects
 * the view model's events stream at the same time. A NavigateNext event moves to the event's
 * destination and first clears the back stack, up to and including the graph's start destination.
 * In this code, system back is consumed and the confirm button's click does nothing, so the screen
 * is left only through NavigateNext events.
 */
package com.ralvivel.consumer.signup.liveselfie.uploading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.box.ImagePickerBox
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class UploadSelfieFragment : BaseFragment() {
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment, so it outlives configuration changes. The factory receives the application, this
     * fragment, the archExceptionHandler callback and the class to build.
     */
    val viewModel: UploadSelfieViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            UploadSelfieViewModel::class.java
        )
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = content {
        // content wraps the Compose tree in a view, so onCreateView needs no layout inflation.
        // Everything below is drawn inside SatisTheme, so the theme's typography and colours
        // apply.
        SatisTheme {
            // Collection runs only while the fragment's lifecycle is at least STARTED. Each new
            // state emitted by the flow recomposes UploadingSelfieContent.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // An empty handler consumes every system back press while this composable is in
            // composition, so pressing back on this screen has no effect.
            BackHandler {}
            UploadingSelfieContent(uiState)
            // Events are collected under the same lifecycle rule as uiState, and each one is
            // passed to onActionEvent in the order it arrives.
            CollectEventsWithLifecycle(viewModel.events, ::onActionEvent)
        }
    }

    /**
     * NavigateNext is the only case handled, so any other event type would fall through without
     * effect.
     */
    private fun onActionEvent(action: UploadSelfieResultEvent) {
        when (action) {
            is UploadSelfieResultEvent.NavigateNext -> {
                // popUpTo on the graph's start destination with inclusive = true removes every
                // entry from the back stack before destId is pushed. As a result, pressing back on
                // the next screen does not return here or to earlier screens of this graph.
                findNavController().navigate(
                    resId = action.destId,
                    navOptions = NavOptions.Builder()
                        .setPopUpTo(findNavController().graph.startDestinationId, inclusive = true)
                        .build(),
                    args = action.hasError?.let {
                        // Arguments are built only when hasError is non-null. true or false is
                        // stored under HAS_ERROR, while null sends no bundle at all, so the
                        // destination can tell "no result" apart from "no error".
                        Bundle().boolean("HAS_ERROR" to it)
                    }
                )
            }
        }
    }

    /**
     * A stateless layout that reads only uiState.bitmap and uiState.loading. Because it keeps no
     * state of its own, the preview can render it directly.
     */
    @Composable
    fun UploadingSelfieContent(
        uiState: UploadSelfieState
    ) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_12)))
            SatisDivider()
            // weight(1f) gives this column all the height left over after the top spacer, the
            // divider, the button and the bottom spacer. This keeps the confirm button pinned to
            // the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                Box {
                    // The picker is always enabled here (its icon takes the enabled colour) and shows
                    // uiState.bitmap, with the camera icon as a placeholder when there is no bitmap.
                    ImagePickerBox(
                        bitmap = uiState.bitmap,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_8)),
                        painter = painterResource(id = R.drawable.ic_camera_scan_24),
                        iconColor = colorResource(id = R.color.icn_over_enabled)
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                Text(
                    text = stringResource(R.string.signup_live_selfie_confirm_title),
                    style = SatisTheme.typography.headlineMedium,
                    modifier = Modifier.maestroTag("signup_live_selfie_confirm_title")
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                Text(
                    text = stringResource(R.string.signup_uploading_selfie_description),
                    style = SatisTheme.typography.bodyMedium,
                    modifier = Modifier.maestroTag("signup_uploading_selfie_description")
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                // An info card with a tertiary background and rounded corners, inset horizontally
                // by spacing_4. The background is applied after the padding, so the colour fills
                // only the inset area.
                Box(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                        .fillMaxWidth()
                        .background(
                            color = colorResource(id = R.color.bg_action_tertiary),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.spacing_2))
                        )
                ) {
                    // The inner padding keeps the icon and texts clear of the card's rounded
                    // edges. Vertical centring lines the icon up with the two-line text block.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.spacing_4),
                                vertical = dimensionResource(id = R.dimen.spacing_3)
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is decorative, hence the null contentDescription. Its size is
                        // fixed at 24dp to match the drawable's name rather than using a dimension
                        // resource.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_camera_scan_24),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(R.color.icn_over_enabled)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
                        Column {
                            Text(
                                text = stringResource(R.string.signup_uploading_selfie_info_1),
                                style = SatisTheme.typography.bodyMedium.copy(
                                    color = colorResource(R.color.txt_copy_title),
                                    fontWeight = FontWeight.SemiBold
                                ),
                                modifier = Modifier.maestroTag("signup_uploading_selfie_info_1")
                            )
                            Text(
                                text = stringResource(R.string.profile_selfie_preview_footer),
                                style = SatisTheme.typography.bodySmall.copy(
                                    color = colorResource(R.color.txt_copy_title)
                                ),
                                modifier = Modifier.maestroTag("profile_selfie_preview_footer")
                            )
                        }
                    }
                }
            }

            // The same loading flag turns on the button's progress state and disables it. For
            // example, loading = true shows the indicator with enabled = false, and loading =
            // false shows the label with enabled = true.
            StandardPrimaryButton(
                text = stringResource(R.string.generic_confirm),
                loading = uiState.loading,
                onClick = {},
                enabled = !uiState.loading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("generic_confirm")
            )
            // This bottom spacer sits outside the weighted column, so its gap below the button
            // stays fixed whatever the screen height.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
        }
    }

    /**
     * The preview renders the content with UploadSelfieState's default values. The Column supplies
     * the theme background, which the content does not paint itself.
     */
    @Preview(showBackground = true)
    @Composable
    private fun UploadingSelfieFragmentPreview() {
        SatisTheme {
            Column(modifier = Modifier.background(SatisTheme.colorScheme.background)) {
                UploadingSelfieContent(UploadSelfieState())
            }
        }
    }
}
