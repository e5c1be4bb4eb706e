/*
 * Shows a bottom sheet that sums up the user's loyalty progress for one level and a points string.
 * The companion's show builds the fragment with both values in its argument Bundle. onAttach then
 * injects the analytics dependency, and onCreateView reads the arguments back and renders the
 * Compose content. The level picks the icons, headline and body text: INITIAL gets a row of five
 * level icons with the congratulations texts, while every other level gets one icon and the
 * keep-going headline. The single button logs a dismissal event and closes the sheet.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.extensions.serializable
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType.DIAMOND
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType.EMERALD
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType.INITIAL
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType.PEARL
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType.RUBY
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType.SAPPHIRE
import com.ralvivel.shared.loyalty.ui.composables.RoundedLoyaltyLevelIcon
import com.ralvivel.shared.loyalty.ui.config.getLoyaltyLevelConfig
import java.util.Locale
import javax.inject.Inject

class LoyaltyYourProgressBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by the Dagger inject call in onAttach and read only inside the button's click handler,
     * so it is never touched before injection.
     */
    @Inject
    lateinit var loyaltyAnalytics: LoyaltyAnalytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the application object to be an App; any other Application subclass makes this
        // cast throw.
        val appComponent = (context.applicationContext as App).appComponent

        // The fragment lifecycle runs onAttach before onCreateView, so the lateinit field is
        // filled before any content exists. The sheet is re-injected each time it attaches.
        DaggerLoyaltyComponent
            .factory()
            .create(appComponent)
            .inject(this)
    }

    /**
     * content wraps the composition in a view for the fragment, so no XML layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            SatisTheme {
                // newInstance stores the level as a Serializable; the sequence number is only a fallback
                val loyaltyLevelSeqNumber = arguments?.getInt("LOYALTY_LEVEL", 0) ?: 0
                // Both lookups use the same key. When it holds the serializable written by
                // newInstance, the cast succeeds, and Bundle.getInt returns its default of 0
                // because the stored value is not an Int. A missing Bundle gives null here, so the
                // fallback is used with 0.
                val loyaltyLevelType = (arguments?.getSerializable("LOYALTY_LEVEL") as? LoyaltyLevelType)
                    ?: LoyaltyLevelType.fromSequenceNumber(loyaltyLevelSeqNumber)
                // Empty string when the key or the Bundle is absent; the text is passed through
                // unparsed into the format strings.
                val points: String = arguments?.getString("POINTS").orEmpty()

                LoyaltyYourProgressBottomSheetContent(
                    loyaltyLevelType = loyaltyLevelType,
                    points = points,
                )
            }
        }

    @Composable
    private fun LoyaltyYourProgressBottomSheetContent(
        loyaltyLevelType: LoyaltyLevelType,
        points: String,
    ) {
        // Sheet layout: the icon area, the headline, the body text, then a full-width button, with
        // spacers between them.
        StandardBottomSheetContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
                // INITIAL is the only level that shows all five tiers instead of its own icon.
                if (loyaltyLevelType == LoyaltyLevelType.INITIAL) {
                    FullPrizesRow()
                } else {
                    // Any non-INITIAL level, BLOCKED included, draws the icon from its own level
                    // config.
                    RoundedLoyaltyLevelIcon(
                        levelConfig = getLoyaltyLevelConfig(loyaltyLevelType),
                        iconSize = IconSize.LARGE,
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

                // The headline text and its test tag below are chosen by the same INITIAL test, so
                // the two always match.
                val text = if (loyaltyLevelType != LoyaltyLevelType.INITIAL) {
                    stringResource(R.string.generic_keep_going)
                } else {
                    stringResource(R.string.generic_congratulations)
                }

                val testTag = if (loyaltyLevelType != LoyaltyLevelType.INITIAL) {
                    "generic_keep_going"
                } else {
                    "generic_congratulations"
                }

                Text(
                    text = text,
                    modifier = Modifier.maestroTag(testTag),
                    style = SatisTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

                // The when covers three cases. INITIAL and PEARL each use a one-argument string
                // with the points. Every other level also inserts a level short name; for example,
                // RUBY with "250" formats the satispoints string with "250" and
                // loyalty_level_shortname_4 in lower case.
                val bodyText = when (loyaltyLevelType) {
                    INITIAL -> stringResource(
                        R.string.loyalty_bottom_sheet_description_highest_level,
                        points,
                    )

                    PEARL -> stringResource(
                        R.string.loyalty_bottom_sheet_description_level_redeem_unlocked,
                        points,
                    )

                    else -> stringResource(
                        R.string.loyalty_bottom_sheet_description_level_satispoints,
                        points,
                        getNameofNextLevel(loyaltyLevelType).lowercase(Locale.getDefault()),
                    )
                }

                // Mirrors the three branches of bodyText so automated UI tests can tell which
                // description was shown.
                val bodyLoyaltyTestTag = when (loyaltyLevelType) {
                    INITIAL -> "loyalty_bottom_sheet_description_highest_level"
                    PEARL -> "loyalty_bottom_sheet_description_level_redeem_unlocked"
                    else -> "loyalty_bottom_sheet_description_level_satispoints"
                }

                Text(
                    text = bodyText,
                    modifier = Modifier.maestroTag(bodyLoyaltyTestTag),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_5)))

                // The analytics event is sent before dismiss, so it is logged even though the
                // sheet closes right after.
                StandardPrimaryButton(
                    text = stringResource(R.string.generic_got_it),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_got_it"),
                    onClick = {
                        loyaltyAnalytics.progressBarBsDismissed()
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * Maps each level to a short-name resource, lowercased by the caller with the default locale.
     * The when is an expression with no else branch, so adding a LoyaltyLevelType constant stops
     * compilation until it gets a branch here.
     */
    @Composable
    private fun getNameofNextLevel(loyaltyLevelType: LoyaltyLevelType): String =
        when (loyaltyLevelType) {
            // BLOCKED and INITIAL share the same resource; only BLOCKED reaches it in practice,
            // since INITIAL takes its own bodyText branch.
            LoyaltyLevelType.BLOCKED, INITIAL -> stringResource(R.string.loyalty_level_shortname_0)
            PEARL -> stringResource(R.string.loyalty_level_shortname_1)
            SAPPHIRE -> stringResource(R.string.loyalty_level_shortname_2)
            EMERALD -> stringResource(R.string.loyalty_level_shortname_3)
            RUBY -> stringResource(R.string.loyalty_level_shortname_4)
            DIAMOND -> stringResource(R.string.loyalty_level_shortname_5)
        }

    /**
     * The five tiers from PEARL to DIAMOND, drawn left to right at large size, each with the same
     * horizontal padding.
     */
    @Composable
    private fun FullPrizesRow() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // One Modifier built once and passed positionally as the first argument of each icon.
            val modifierPaddingIcons = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_2))
            RoundedLoyaltyLevelIcon(
                modifierPaddingIcons,
                levelConfig = getLoyaltyLevelConfig(PEARL),
                iconSize = IconSize.LARGE,
            )
            RoundedLoyaltyLevelIcon(
                modifierPaddingIcons,
                levelConfig = getLoyaltyLevelConfig(SAPPHIRE),
                iconSize = IconSize.LARGE,
            )
            RoundedLoyaltyLevelIcon(
                modifierPaddingIcons,
                levelConfig = getLoyaltyLevelConfig(EMERALD),
                iconSize = IconSize.LARGE,
            )
            RoundedLoyaltyLevelIcon(
                modifierPaddingIcons,
                levelConfig = getLoyaltyLevelConfig(RUBY),
                iconSize = IconSize.LARGE,
            )
            RoundedLoyaltyLevelIcon(
                modifierPaddingIcons,
                levelConfig = getLoyaltyLevelConfig(DIAMOND),
                iconSize = IconSize.LARGE,
            )
        }
    }

    @Composable
    @Preview(showBackground = true)
    private fun LoyaltyYourProgressBottomSheetContentPreview() {
        SatisTheme {
            // Fixed sample values for the layout preview. No click runs here, so the uninjected
            // analytics field is never read.
            LoyaltyYourProgressBottomSheetContent(loyaltyLevelType = PEARL, points = "1000")
        }
    }

    companion object {
        /**
         * The tag used both to add the sheet and to check whether it is already present.
         */
        private const val TAG = "LoyaltyYourProgressBottomSheet"

        /**
         * Private, so show is the only way to build the sheet. The extension helpers store the
         * level under LOYALTY_LEVEL and the points under POINTS, the same keys onCreateView reads.
         */
        private fun newInstance(loyaltyLevelType: LoyaltyLevelType, points: String): LoyaltyYourProgressBottomSheet {
            return LoyaltyYourProgressBottomSheet().apply {
                arguments =
                    Bundle().apply {
                        serializable("LOYALTY_LEVEL" to loyaltyLevelType)
                        string("POINTS" to points)
                    }
            }
        }

        fun show(fragmentManager: FragmentManager, loyaltyLevelType: LoyaltyLevelType, points: String) {
            // A new sheet is shown only when no fragment with this tag is found, so a second
            // request while one is present is ignored.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(loyaltyLevelType, points).show(fragmentManager, TAG)
            }
        }
    }
}
