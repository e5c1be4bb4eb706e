/*
 * Shows a bottom-sheet dialog, built with Jetpack Compose inside a fragment, that explains how
 * loyalty points are earned. The fragment injects its analytics dependency in onCreate, and
 * onCreateView then hosts the composable content and passes it two callbacks that report analytics
 * events. Tapping a URL link in the footer text reports a more-info event and opens that link with
 * an ACTION_VIEW intent. The confirm button reports its own event and dismisses the sheet. Callers
 * open the sheet through the companion's show, which does nothing if a fragment is already
 * registered under the same tag.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import javax.inject.Inject

class LoyaltyInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Filled by the Dagger injection in onCreate; reading it before that call throws because the
     * property is lateinit.
     */
    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    /**
     * Injection must come after super.onCreate and before onCreateView, whose click callbacks read
     * loyaltyAnalytics. The cast assumes the application object is an App that exposes
     * appComponent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerLoyaltyComponent.factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // content returns a ComposeView hosting the lambda, so no XML layout is inflated and
        // inflater and container go unused.
        return content {
            SatisTheme {
                LoyaltyInfoBottomSheetContent(
                    onMoreInfoClicked = { loyaltyAnalytics.moreInfoClicked() },
                    onConfirmClicked = {
                        loyaltyAnalytics.bottomSheetUnderstoodClicked()
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Takes plain callbacks rather than the fragment's analytics object, so the preview can run it
     * with empty lambdas.
     */
    @Suppress("ktlint:standard:function-naming")
    @Composable
    internal fun LoyaltyInfoBottomSheetContent(
        onMoreInfoClicked: () -> Unit,
        onConfirmClicked: () -> Unit
    ) {
        // Read during composition because startActivity in the link listener needs a Context,
        // which the listener cannot look up on its own.
        val context = LocalContext.current
        StandardBottomSheetContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_4),
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                Text(
                    text = stringResource(id = R.string.how_to_get_points_bottomsheet_title),
                    style = SatisTheme.typography.titleMedium.copy(
                        color = colorResource(id = R.color.txt_copy_title)
                    ),
                    modifier = Modifier.maestroTag("how_to_get_points_bottomsheet_title")
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                // The string resource carries HTML markup, which fromHtml turns into styled spans;
                // this paragraph has no link listener, so any links in it use the default
                // handling.
                Text(
                    text = AnnotatedString.fromHtml(
                        stringResource(id = R.string.how_to_get_points_bottomsheet_description)
                    ),
                    modifier = Modifier.maestroTag("how_to_get_points_bottomsheet_description"),
                    style = SatisTheme.typography.bodySmall
                )

                // Opens tapped URL links from the footer in an external viewer
                val linkInteractionListener = remember(onMoreInfoClicked, context) {
                    // remember keyed on the callback and context rebuilds the listener only when
                    // either of them changes.
                    LinkInteractionListener {
                        // Only URL annotations are handled; for a Clickable annotation the safe
                        // cast yields null and the tap does nothing.
                        val url = (it as? LinkAnnotation.Url)?.url
                        url?.let {
                            // The analytics call runs before the activity launch, so it is still
                            // recorded even if the launch fails.
                            onMoreInfoClicked()
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }

                Text(
                    text = AnnotatedString.fromHtml(
                        stringResource(id = R.string.how_to_get_points_bottomsheet_description_footer),
                        linkInteractionListener = linkInteractionListener
                    ),
                    modifier = Modifier.maestroTag("how_to_get_points_bottomsheet_description_footer"),
                    style = SatisTheme.typography.bodySmall
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

                // onClick is wired straight to onConfirmClicked, so the fragment's lambda both
                // logs the event and dismisses the sheet.
                StandardPrimaryButton(
                    text = stringResource(id = R.string.button_got_it_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("button_got_it_title"),
                    onClick = onConfirmClicked
                )
            }
        }
    }

    /**
     * Passes empty lambdas so the preview renders without the injected analytics or a real
     * fragment.
     */
    @Preview
    @Suppress("ktlint:standard:function-naming")
    @Composable
    private fun LoyaltyInfoBottomSheetContentPreview() {
        SatisTheme {
            LoyaltyInfoBottomSheetContent(
                onMoreInfoClicked = {},
                onConfirmClicked = {}
            )
        }
    }

    companion object {
        private const val TAG = "LoyaltyInfoBottomSheet"

        private fun newInstance() = LoyaltyInfoBottomSheet()

        /**
         * The tag check stops a second sheet from stacking when a fragment tagged TAG is already
         * in the manager, for example after a repeated tap.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
