/*
 * Renders the loyalty payment area from a LoyaltyPaymentState, choosing between a discover button
 * and a points box wrapped in a tooltip. The box's call to action is either a three-state button
 * or a toggle, picked by useButtonVariant. The host owns all state and learns of user choices
 * through callbacks such as onRedeemChanged and onButtonEvent. The only local state is the tooltip
 * popup state and a delayed pulse flag.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.LoyaltyButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.tooltip.HorizontalAlignment
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.VerticalAlignment
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.loyalty.ui.utils.toLoyaltyPaymentBoxState
import kotlinx.coroutines.delay

@Composable
internal fun LoyaltyPaymentContent(
    state: LoyaltyPaymentState,
    modifier: Modifier = Modifier,
    useButtonVariant: Boolean = false,
    onClick: () -> Unit,
    onRedeemChanged: (Boolean) -> Unit,
    onInfoButtonClicked: () -> Unit,
    onProgressBarClicked: () -> Unit,
    onTooltipShown: () -> Unit,
    onButtonEvent: (LoyaltyButtonEvent) -> Unit,
) {
    // The popup state is seeded from state.animation.showTooltip and is then flipped off locally
    // on dismiss, so the host hears about the dismissal only through onTooltipShown.
    val tooltipPopupState =
        rememberTooltipPopupState(
            visible = state.animation.showTooltip,
            padding = dimensionResource(R.dimen.spacing_3),
            verticalAlignment = VerticalAlignment.TOP,
            horizontalAlignment = HorizontalAlignment.END,
        )

    // Branch order gives the discover button priority: if showDiscoverButton and showLoyaltyBox
    // are both true, only the button appears. If both are false, nothing is emitted.
    when {
        state.visibility.showDiscoverButton -> {
            LoyaltyButton(
                text = stringResource(R.string.discover_loyalty),
                modifier = modifier.maestroTag("discover_loyalty"),
                onClick = onClick,
            )
        }

        state.visibility.showLoyaltyBox -> {
            // The pulse flag lives in remember so it survives recomposition, and LaunchedEffect
            // below is its only writer.
            val showPulsingAnimation = remember { mutableStateOf(false) }
            // Start the pulse only after a short delay once requested
            LaunchedEffect(state.animation.showPulse) {
                // The effect restarts whenever showPulse changes, which cancels any pending delay.
                // If showPulse goes true and then false within 300 ms, the flag never turns on.
                if (!state.animation.showPulse) {
                    showPulsingAnimation.value = false
                } else {
                    // The pulse is only a visual cue, so the delay only defers it. The effect also
                    // runs on first composition, so a showPulse already true at entry pulses after
                    // the same wait.
                    delay(300)
                    showPulsingAnimation.value = true
                }
            }

            StandardTooltip(
                title = stringResource(R.string.generic_use_your_loyalty_points_tooltip),
                tooltipState = tooltipPopupState,
                onDismiss = {
                    tooltipPopupState.isVisible = false
                    onTooltipShown()
                },
                wrapper = {
                    LoyaltyPaymentBox(
                        state = state.toLoyaltyPaymentBoxState(),
                        onProgressBarClicked = onProgressBarClicked,
                        modifier = modifier,
                        callToActionComposable = {
                            when (useButtonVariant) {
                                true -> {
                                    // Determine button variant based on current state
                                    val buttonState =
                                        when {
                                            // Order matters because canUsePoints is checked first.
                                            // With canUsePoints false the button is Info even when
                                            // checked is true. With canUsePoints true and checked
                                            // true it becomes Cancel, and with checked false it
                                            // becomes UsePoints.
                                            !state.redeem.canUsePoints -> LoyaltyButtonState.Info
                                            state.redeem.checked -> LoyaltyButtonState.Cancel
                                            else -> LoyaltyButtonState.UsePoints
                                        }

                                    // The label comes only from the derived button state, so the
                                    // text and the click behaviour always describe the same case.
                                    val buttonText =
                                        when (buttonState) {
                                            LoyaltyButtonState.Info ->
                                                stringResource(R.string.generic_info)

                                            LoyaltyButtonState.Cancel ->
                                                stringResource(R.string.generic_cancel)

                                            LoyaltyButtonState.UsePoints ->
                                                stringResource(R.string.loyalty_redesign_use_points)
                                        }

                                    val buttonPadding =
                                        Modifier.padding(
                                            vertical = dimensionResource(R.dimen.spacing_2),
                                        )

                                    // The button is disabled only when toggleEnabled is false and
                                    // the state is UsePoints. For example, toggleEnabled false
                                    // with checked true gives Cancel, which stays clickable so the
                                    // user can still back out. The pulse is also limited to
                                    // UsePoints, so Info and Cancel never animate.
                                    LoyaltyButtonAction(
                                        text = buttonText,
                                        state = buttonState,
                                        onClick =
                                            {
                                                when (buttonState) {
                                                    // Info does not touch the redeem value and only
                                                    // forwards to the info callback.
                                                    LoyaltyButtonState.Info -> {
                                                        onInfoButtonClicked()
                                                    }

                                                    LoyaltyButtonState.Cancel -> {
                                                        // The analytics-style event is reported before the
                                                        // redeem change, so the host sees CancelClicked
                                                        // ahead of onRedeemChanged(false).
                                                        onButtonEvent(LoyaltyButtonEvent.CancelClicked)
                                                        onRedeemChanged(false)
                                                    }

                                                    LoyaltyButtonState.UsePoints -> {
                                                        // The same pattern applies here: ButtonClicked goes
                                                        // out first, then the request to redeem points.
                                                        onButtonEvent(LoyaltyButtonEvent.ButtonClicked)
                                                        onRedeemChanged(true)
                                                    }
                                                }
                                            },
                                        modifier = buttonPadding,
                                        enabled =
                                            (
                                                !state.redeem.toggleEnabled &&
                                                    buttonState == LoyaltyButtonState.UsePoints
                                            ).not(),
                                        animated =
                                            showPulsingAnimation.value &&
                                                buttonState == LoyaltyButtonState.UsePoints,
                                    )
                                }
                                // Unlike the button variant, the toggle gets the pulse whatever
                                // its state. It hides the switch itself when points cannot be
                                // used, and it passes its new value straight through to
                                // onRedeemChanged.
                                false -> {
                                    // Show toggle variant
                                    LoyaltyToggleAction(
                                        checked = state.redeem.checked,
                                        enabled = state.redeem.toggleEnabled,
                                        pulse = showPulsingAnimation.value,
                                        showToggle = state.redeem.canUsePoints,
                                        onCheckedChange = { isOn ->
                                            onRedeemChanged(isOn)
                                        },
                                        onInfoClicked = onInfoButtonClicked,
                                    )
                                }
                            }
                        },
                    )
                },
            )
        }
    }
}

@Preview
@Composable
private fun LoyaltyContentPreview() {
    SatisTheme {
    }
}
