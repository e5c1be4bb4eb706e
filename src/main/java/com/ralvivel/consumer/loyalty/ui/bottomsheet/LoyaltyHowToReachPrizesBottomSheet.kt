/*
 * A bottom sheet dialog that explains how the loyalty levels' prizes are reached, filled from a
 * view model shared with the hosting activity. onCreateView returns Compose content that collects
 * the view model's uiState and passes each emitted LoyaltyHowToUI to a private composable. That
 * composable lays out a title, a description, five level rows, an HTML disclaimer and a button
 * that closes the sheet. onCreateDialog makes the sheet open fully expanded. Callers open it only
 * through the companion's show, which does nothing while a sheet with the same tag is already in
 * the fragment manager.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.row.SuggestionDefaults
import com.ralvivel.consumer.composables.row.SuggestionRow
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class LoyaltyHowToReachPrizesBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * activityViewModels scopes the view model to the activity's store, so this sheet reads the
     * same instance as the activity and its other fragments. The factory lambda runs only when no
     * instance of this class exists in that store yet.
     */
    private val viewModel: LoyaltyHowToViewModel by activityViewModels {
        // Built lazily on first access of viewModel, so requireActivity runs at that point.
        // Reading viewModel before the fragment is attached would throw from requireActivity.
        ArchViewModelFactory(
            requireActivity().application,
            this,
            ::archExceptionHandler,
            LoyaltyHowToViewModel::class.java,
        )
    }

    /**
     * Returns a ComposeView from the fragment-compose content helper instead of inflating a
     * layout, so the inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            // The delegate reads the collected state inside composition, so each new uiState value
            // recomposes the content below. Collection is tied to the fragment's lifecycle and
            // pauses while it is below STARTED.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            LoyaltyHowToReachPrizesBottomSheetContent(state)
        }
    }

    /**
     * The cast assumes the base class builds a BottomSheetDialog; if it returned another Dialog
     * type this would throw ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Setting the behaviour state before the dialog is shown makes it open at full height
            // rather than at the collapsed peek height, so the long list and the button are
            // visible at once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Pure rendering: it reads only fields of ui and string, dimension and drawable resources, and
     * its single action is the button's dismiss.
     */
    @Composable
    private fun LoyaltyHowToReachPrizesBottomSheetContent(ui: LoyaltyHowToUI) {
        StandardBottomSheetContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each element carries a fixed maestroTag string. Renaming one changes the
                // selector exposed for that element, independent of its text.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("how_to_reach_awards_title"),
                    text = stringResource(R.string.how_to_reach_awards_title),
                    style = SatisTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    ),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("how_to_reach_awards_description"),
                    text = stringResource(R.string.how_to_reach_awards_description),
                    style = SatisTheme.typography.bodySmall,
                )

                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // The first level differs from the other four. It formats a one-argument string
                // with pearlValue only, while the rows below pass a value and a prize amount. The
                // argument count must match the placeholders in each string resource, or
                // formatting fails at runtime.
                SuggestionRow(
                    title = stringResource(R.string.loyalty_level_shortname_1),
                    description = stringResource(
                        R.string.loyalty_bottom_sheet_how_to_reach_redeem_unlocked,
                        ui.pearlValue,
                    ),
                    icon = {
                        Image(
                            painter = painterResource(R.drawable.it_64_loyalty_pearl_badge),
                            contentDescription = null,
                        )
                    },
                    colors = SuggestionDefaults.pearlColor,
                    modifier = Modifier.maestroTag("loyalty_level_shortname_1"),
                    iconSize = 32.dp,
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // Levels two to five share one pattern: shortname_N title, the satispoints string
                // filled with that level's value and prize amount, a matching badge and colour,
                // and a maestroTag equal to the title's resource name. For example, the sapphire
                // row takes sapphireValue and sapphirePrizeAmount.
                SuggestionRow(
                    title = stringResource(R.string.loyalty_level_shortname_2),
                    description = stringResource(
                        R.string.loyalty_bottom_sheet_how_to_reach_satispoints,
                        ui.sapphireValue,
                        ui.sapphirePrizeAmount,
                    ),
                    icon = {
                        Image(
                            painter = painterResource(R.drawable.it_64_loyalty_sapphire_badge),
                            contentDescription = null,
                        )
                    },
                    colors = SuggestionDefaults.sapphireColor,
                    modifier = Modifier.maestroTag("loyalty_level_shortname_2"),
                    iconSize = 32.dp,
                )

                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // Same string resource as the sapphire row, so only the two emerald arguments
                // change the text.
                SuggestionRow(
                    title = stringResource(R.string.loyalty_level_shortname_3),
                    description = stringResource(
                        R.string.loyalty_bottom_sheet_how_to_reach_satispoints,
                        ui.emeraldValue,
                        ui.emeraldPrizeAmount,
                    ),
                    icon = {
                        Image(
                            painter = painterResource(R.drawable.it_64_loyalty_emerald_badge),
                            contentDescription = null,
                        )
                    },
                    colors = SuggestionDefaults.emeraldColor,
                    modifier = Modifier.maestroTag("loyalty_level_shortname_3"),
                    iconSize = 32.dp,
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // Ruby row; the tag suffix 4 follows the shortname resource index.
                SuggestionRow(
                    title = stringResource(R.string.loyalty_level_shortname_4),
                    description = stringResource(
                        R.string.loyalty_bottom_sheet_how_to_reach_satispoints,
                        ui.rubyValue,
                        ui.rubyPrizeAmount,
                    ),
                    icon = {
                        Image(
                            painter = painterResource(R.drawable.it_64_loyalty_ruby_badge),
                            contentDescription = null,
                        )
                    },
                    colors = SuggestionDefaults.rubyColor,
                    modifier = Modifier.maestroTag("loyalty_level_shortname_4"),
                    iconSize = 32.dp,
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // Last level row, diamond. A sixth level would need its own fields in
                // LoyaltyHowToUI and another row here.
                SuggestionRow(
                    title = stringResource(R.string.loyalty_level_shortname_5),
                    description = stringResource(
                        R.string.loyalty_bottom_sheet_how_to_reach_satispoints,
                        ui.diamondValue,
                        ui.diamondPrizeAmount,
                    ),
                    icon = {
                        Image(
                            painter = painterResource(R.drawable.it_64_loyalty_diamond_badge),
                            contentDescription = null,
                        )
                    },
                    colors = SuggestionDefaults.diamondColor,
                    modifier = Modifier.maestroTag("loyalty_level_shortname_5"),
                    iconSize = 32.dp,
                )

                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // reminderValue is substituted first, and the whole formatted string is then
                // parsed as HTML into an AnnotatedString, so markup in the resource becomes styled
                // spans instead of literal tags.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("how_to_reach_awards_disclaimer"),
                    text = AnnotatedString.fromHtml(
                        stringResource(R.string.how_to_reach_awards_disclaimer, ui.reminderValue),
                    ),
                    style = SatisTheme.typography.bodySmall,
                )
                Spacer(
                    modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
                )
                // The function reference calls the DialogFragment's dismiss, which closes the
                // sheet and removes it from the fragment manager. This frees the tag so show can
                // open it again.
                StandardPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_got_it"),
                    text = stringResource(R.string.generic_got_it),
                    onClick = ::dismiss,
                )
            }
        }
    }

    /**
     * Renders the content with a default-constructed LoyaltyHowToUI, which compiles only while
     * every constructor parameter of that class has a default.
     */
    @Composable
    private fun LoyaltyYourProgressBottomSheetContentPreview() {
        SatisTheme {
            LoyaltyHowToReachPrizesBottomSheetContent(LoyaltyHowToUI())
        }
    }

    companion object {
        /**
         * The same constant is used to look the sheet up and to add it, so the duplicate check in
         * show matches the fragment it added.
         */
        private const val TAG = "LoyaltyHowToReachPrizesBottomSheet"

        /**
         * Private, so show is the only way code outside this class creates and displays the sheet.
         */
        private fun newInstance() = LoyaltyHowToReachPrizesBottomSheet()

        fun show(fragmentManager: FragmentManager) {
            // findFragmentByTag returns non-null while an earlier sheet with this tag is still in
            // the manager, so repeated calls while it is open add no second sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
