/*
 * Draws the lower section of the eligible-user screen from LoyaltyEligibleUIState: an optional
 * terms switch, a tappable HTML disclaimer, the join button and a trailing spacer. Each click
 * handler is an action object built around the fragment. Each one is wrapped in remember keyed on
 * the fragment, so recompositions reuse the same instance and a new one is made only when a
 * different fragment is passed in. All visible values come from uiState, so changing this UI means
 * changing the state that feeds it.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ralvivel.consumer.composables.box.TermsAndConditionBox
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.loyalty.ui.eligible.model.LoyaltyEligibleUIState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

// Bottom part of the eligible-user screen: optional ECB terms toggle, disclaimer and join button.
@Composable
internal fun EligibleUserBottomContent(
    uiState: LoyaltyEligibleUIState,
    fragment: LoyaltyEligibleUserFragment,
    bottomBarHeightDp: Dp,
) {
    // The switch appears only when showEcbToggle is true. Its checked value always mirrors
    // isToggleEnabled, so it moves only when that state field is updated, not when it is tapped.
    if (uiState.showEcbToggle) {
        TermsAndConditionBox(
            text = AnnotatedString(stringResource(id =
                R.string.loyalty_ecb_terms_and_conditions_toggle)),
            checked = uiState.isToggleEnabled,
            onCheckedChange = remember(fragment) { SwitchTermsAndConditionsAction(fragment) },
            modifier = Modifier.fillMaxWidth().padding(top =
                dimensionResource(id = R.dimen.spacing_4)),
            borderColor = colorResource(id = R.color.brd_card_default),
        )
    }
    // This gap is added whether or not the switch is shown, so the disclaimer keeps the same top
    // spacing in both layouts.
    Spacer(modifier = Modifier
        .height(dimensionResource(id = R.dimen.spacing_4)))
    // The disclaimer resource is parsed as HTML into an AnnotatedString. The whole text is one
    // click target bound to GoToTermsAndConditionsAction, so a link inside the markup gets no
    // separate handler here.
    Text(text = AnnotatedString.fromHtml(stringResource(id =
        R.string.generic_disclaimer_loyalty_program)),
        modifier = Modifier.fillMaxWidth().padding(bottom =
            dimensionResource(id = R.dimen.spacing_2)).clickable(onClick =
            remember(fragment) { GoToTermsAndConditionsAction(fragment) }).maestroTag(
            "generic_disclaimer_loyalty_program"),
        style = SatisTheme.typography.labelMedium,
        textAlign = TextAlign.Center)
    // Loading and enabled are read from two separate state fields. This allows the button to show
    // progress while its enabled state is set on its own.
    StandardPrimaryButton(text = stringResource(id =
        R.string.join_loyalty_button), loading =
        uiState.isButtonLoading, enabled =
        uiState.buttonEnabled, onClick =
        remember(fragment) { SignForTermsAndConditionsAction(fragment) }, modifier = Modifier.fillMaxWidth().padding(vertical =
        dimensionResource(id = R.dimen.spacing_3)).maestroTag(
        "join_loyalty_button"))
    // Extra space equal to bottomBarHeightDp is added only when isLoyaltyInBottomBar is false.
    // When it is true, the content ends right after the button's padding.
    if (!uiState.isLoyaltyInBottomBar) {
        Spacer(modifier = Modifier.height(bottomBarHeightDp))
    }
}
