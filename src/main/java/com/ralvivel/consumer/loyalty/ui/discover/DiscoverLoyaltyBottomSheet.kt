/*
 * Shows a loyalty-program sign-up sheet with three benefit rows, an HTML disclaimer and a join
 * button. The join button sends SignLoyaltyContract to the view model. The view model's uiState
 * drives the button's loading flag, and its events stream reports success back to the sheet. On
 * success, or when the disclaimer is tapped, the matching host callback runs and the sheet then
 * dismisses itself. Dagger injection runs in onAttach, which comes before the lazily created view
 * model is first read in onCreateView.
 */
package com.ralvivel.consumer.loyalty.ui.discover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.linking.routing.DiscoverBottomSheetInterface
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.discover.model.DiscoverLoyaltyAction
import com.ralvivel.consumer.loyalty.ui.discover.model.DiscoverLoyaltyEvent
import com.ralvivel.consumer.loyalty.ui.discover.model.DiscoverLoyaltyUiState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

/**
 * Both callbacks are plain nullable vars set by whoever creates the sheet, so an instance the
 * system recreates starts with both null and its taps only dismiss.
 */
class DiscoverLoyaltyBottomSheet : BaseBottomSheetDialogFragment(), DiscoverBottomSheetInterface {

    companion object {
        /**
         * Used as the fragment-manager tag, so show can find an instance that is already on
         * screen.
         */
        private const val TAG = "DiscoverLoyaltyProgramBottomSheet"
        const val FIREBASE_ORIGIN = "FIREBASE_ORIGIN"
    }

    override var onSignUpSucceeded: (() -> Unit)? = null
    override var onConditionsClicked: (() -> Unit)? = null

    /**
     * The delegate is lazy, so the factory runs on first access in onCreateView, by which time
     * onAttach has injected dependencies. The factory receives the application, this fragment and
     * archExceptionHandler.
     */
    internal val viewModel: DiscoverLoyaltyViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            this::archExceptionHandler,
            DiscoverLoyaltyViewModel::class.java,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context is cast to App, so a host application of any other type throws
        // ClassCastException here.
        DaggerLoyaltyComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    fun show(fragmentManager: FragmentManager) {
        // Deduplicates by tag: if a sheet with TAG is already attached, the call does nothing, so
        // repeated taps never stack two sheets.
        val prevDialog = fragmentManager.findFragmentByTag(TAG)
        if (prevDialog == null)
            show(fragmentManager, TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // Collection runs only while the lifecycle is at least STARTED. The state is re-read on
        // each recomposition, which is how the button's loading flag updates.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val events = viewModel.events

        // OnSuccess is the only event handled. The host callback runs before dismiss, so the host
        // reacts while the sheet is still attached.
        CollectEventsWithLifecycle(events) { event ->
            when (event) {
                is DiscoverLoyaltyEvent.OnSuccess -> {
                    onSignUpSucceeded?.invoke()
                    dismiss()
                }
            }
        }
        SatisTheme {
            DiscoverLoyaltyContent(uiState)
        }
    }

    /**
     * Renders with a default DiscoverLoyaltyUiState; the view model is touched only inside the
     * button's click lambda, so no clicks means no view-model access in the preview.
     */
    @Preview
    @Composable
    fun DiscoverLoyaltyContentPreview() {
        SatisTheme {
            DiscoverLoyaltyContent(
                uiState = DiscoverLoyaltyUiState(),
            )
        }
    }

    @Composable
    internal fun DiscoverLoyaltyContent(
        uiState: DiscoverLoyaltyUiState,
    ) {
        // The sheet has no close button; it is left through success, the disclaimer tap, or the
        // dialog's own dismissal.
        StandardBottomSheetContent {
            // The three rows share colors, padding and layout and differ only in their
            // index-numbered strings, icons and maestroTag keys. A new row needs all of its
            // resources and a unique tag.
            SuggestionRow(
                title = stringResource(R.string.loyalty_line_title_1),
                description = stringResource(R.string.loyalty_line_subtitle_1),
                icon = {
                    Image(
                        painter = painterResource(R.drawable.ic_loyalty_line_1),
                        contentDescription = null,
                    )
                },
                colors = SuggestionDefaults.loyaltyColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("loyalty_line_title_1")
            )

            // spacing_3 separates benefit rows; the gap before the disclaimer uses the larger
            // spacing_4.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            SuggestionRow(
                title = stringResource(R.string.loyalty_line_title_2),
                description = stringResource(R.string.loyalty_line_subtitle_2),
                icon = {
                    Image(
                        painter = painterResource(R.drawable.ic_loyalty_line_2),
                        contentDescription = null,
                    )
                },
                colors = SuggestionDefaults.loyaltyColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("loyalty_line_title_2")
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            SuggestionRow(
                title = stringResource(R.string.loyalty_line_title_3),
                description = stringResource(R.string.loyalty_line_subtitle_3),
                icon = {
                    Image(
                        painter = painterResource(R.drawable.ic_loyalty_line_3),
                        contentDescription = null,
                    )
                },
                colors = SuggestionDefaults.loyaltyColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("loyalty_line_title_3")
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // fromHtml turns markup in the string resource into styled text. The clickable
            // modifier makes the whole text one tap target, which fires onConditionsClicked and
            // then closes the sheet.
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.generic_disclaimer_loyalty_program)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .clickable {
                        onConditionsClicked?.invoke()
                        dismiss()
                    }
                    .maestroTag("generic_disclaimer_loyalty_program"),
                style = SatisTheme.typography.labelMedium,
                textAlign = TextAlign.Center
            )

            // The button only dispatches the action. Success comes back later through the events
            // stream, and isButtonLoading is driven by the view model's state, not set here.
            StandardPrimaryButton(
                text = stringResource(R.string.join_loyalty_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing_4))
                    .maestroTag("join_loyalty_button"),
                loading = uiState.isButtonLoading,
                onClick = {
                    viewModel.onUser(action = DiscoverLoyaltyAction.SignLoyaltyContract)
                }
            )
        }
    }

}
