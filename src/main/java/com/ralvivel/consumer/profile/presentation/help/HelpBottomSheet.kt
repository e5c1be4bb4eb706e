/*
 * Presents a bottom-sheet dialog with help choices: an info message, a button to the FAQ home, a
 * button to contact support, and a cancel button. onAttach builds the profile Dagger component
 * from the application's app component and injects analytics, junction and configRepository, which
 * the Compose button handlers created in onCreateView then use. Each button dismisses the sheet
 * first and then, apart from cancel, starts an activity whose intent comes from
 * junction.faqRouter. Callers open the sheet through the companion's show, which keys the fragment
 * by a fixed tag so a second sheet is not stacked on one already shown.
 */
package com.ralvivel.consumer.profile.presentation.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.SecondaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.profile.ProfileAnalytics
import com.ralvivel.consumer.profile.di.DaggerProfileComponent
import com.ralvivel.consumer.profile.di.ProfileComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject

internal class HelpBottomSheet : BottomSheetDialogFragment() {
    /**
     * The injected fields are lateinit and are filled only in onAttach, so they must not be read
     * before the fragment is attached.
     */
    @Inject
    lateinit var analytics: ProfileAnalytics

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var configRepository: ConfigRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so that requireContext() has a context to return; the cast
        // assumes the application object is App and throws ClassCastException otherwise.
        DaggerProfileComponent
            .factory()
            .create((requireContext().applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Returns the view built by the content builder from androidx.fragment.compose, so the sheet's
     * body is drawn entirely by the Compose tree below instead of an inflated layout.
     */
    @Suppress("ComposableFunctionName")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            SatisTheme {
                StandardBottomSheetContent(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                ) {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            modifier =
                                Modifier.maestroTag(tag = "top_up_methods_change_message"),
                            text = stringResource(id = R.string.top_up_methods_change_message),
                            style = SatisTheme.typography.labelMedium,
                        )
                        // The same spacing_3 gap is placed between every element and after the
                        // last one, keeping the space above and below each divider equal.
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        SatisDivider()
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        // The handler dismisses, records the help-center event, then launches the
                        // FAQ home; DialogFragment.dismiss commits its removal asynchronously, so
                        // the fragment is still attached when startActivity runs after it.
                        SecondaryButton(
                            text = stringResource(id = R.string.support_online_button_short),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .maestroTag(tag = "support_online_button_short"),
                            onClick = {
                                dismiss()
                                analytics.trackMenuHelpCenter()
                                startActivity(junction.faqRouter.home)
                            },
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))

                        SecondaryButton(
                            text = stringResource(id = R.string.support_message_us),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .maestroTag(tag = "support_message_us"),
                            onClick = {
                                dismiss()
                                if (configRepository.chatBotSupport) {
                                    // When chatBotSupport is true the chatbot is opened with the
                                    // profile origin value; when it is false this button falls
                                    // back to the same FAQ home route as the button above.
                                    startActivity(junction.faqRouter.chatBot(ChatBotOrigin.PROFILE.value))
                                } else {
                                    startActivity(junction.faqRouter.home)
                                }
                            },
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        SatisDivider()
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                        // Cancel only closes the sheet and starts nothing.
                        StandardTertiaryButton(
                            text = stringResource(id = R.string.generic_cancel),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .maestroTag(tag = "generic_cancel"),
                            onClick = {
                                dismiss()
                            },
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                    }
                }
            }
        }

    companion object {
        /**
         * Used both when adding the fragment and when checking for an existing one, so the two
         * must stay the same value.
         */
        private const val TAG = "HelpBottomSheet"

        /**
         * Private, so instances are created only through show and its duplicate check.
         */
        private fun newInstance(): HelpBottomSheet = HelpBottomSheet()

        fun show(fragmentManager: FragmentManager) {
            // If a fragment with this tag is already in the manager, for example after a quick
            // double tap or after the dialog was restored on recreation, the call does nothing and
            // the existing sheet stays.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
