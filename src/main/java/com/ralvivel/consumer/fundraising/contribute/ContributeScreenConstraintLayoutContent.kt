/*
 * Lays out the contribute screen body inside a ConstraintLayout scope. The screen has a header, a
 * column with two privacy switches, a footer holding the contribute button and a disclaimer, and a
 * pull-to-refresh indicator. The class is itself the composable content lambda. Each call writes
 * contentTracker, records the composition source, resets the shared scope and creates fresh
 * references before placing any child. Click and toggle handlers are objects remembered per
 * activity. After the children are declared, a SideEffect runs an object built from scope,
 * channel, start and end.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import kotlinx.coroutines.channels.Channel

/**
 * All inputs are fixed at construction. The switch states and refresh flag are read from uiState
 * each time invoke runs, and start and end are only handed on to the side-effect object.
 */
@ExperimentalMaterialApi
class ContributeScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Float>,
    private val end: MutableState<Float>,
    private val activity: ContributeActivity,
    private val fund: UiFund,
    private val uiState: ContributeState,
    private val refreshState: PullRefreshState,
) : @Composable () -> Unit {
    @ExperimentalMaterialApi
    @Composable
    override fun invoke() {
        // This write happens on every invocation, before any layout work, so the tracker state is
        // touched each time the content composes.
        contentTracker.value = Unit
        // Only an Unknown source is upgraded to Content. Any source already recorded stays as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // reset has to run before createRefs. That way each pass starts the shared scope with no
        // references left over from the previous one.
        scope.reset()
        // Destructuring takes the first four created references in order, so header, column,
        // footer and refresh map to positions one to four.
        val (header, stackableFeesCol, footer, refresh) = scope.createRefs()
        // The back action is remembered on activity, so recompositions reuse one instance until
        // the activity changes.
        activity.ContributeHeader(
            fund = fund,
            action = remember(activity) { ContributeScreenBackAction(activity) },
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = header,
                    constrainBlock = HeaderConstrainBlock
                )
            },
        )
        // The column's constraint block depends on the header reference, so it is remembered keyed
        // on header and rebuilt only when that reference changes.
        Column(modifier = with(scope) { Modifier.fillMaxHeight().constrainAs(ref = stackableFeesCol, constrainBlock = remember(header) { ColumnConstrainBlock(header) }) }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            val hideAmountTitle =
                stringResource(id = R.string.group_collections_privacy_hide_amount_title)
            val hideAmountContentDescription =
                stringResource(id = R.string.group_collections_privacy_hide_amount_description)
            // The checked value is read from uiState.hideChecked at composition time. A toggle
            // goes to ToggleHideAmount, which is remembered per activity.
            TextWithSwitch(
                text = hideAmountTitle,
                checked = uiState.hideChecked,
                onCheckedChange = remember(activity) { ToggleHideAmount(activity = activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4)
                    ),
                description = hideAmountContentDescription,
            )
            // Spacer, divider and spacer separate the hide-amount switch from the anonymity switch
            // with equal spacing_3 gaps.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SatisDivider()
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            val viewBlockedTitle =
                stringResource(id = R.string.group_collections_privacy_stay_anonymous_title)
            val viewBlockedContentDescription =
                stringResource(id = R.string.group_collections_privacy_stay_anonymous_description)
            // The second switch follows the same pattern as the first, reading
            // uiState.anonymousChecked and routing toggles to ToggleAnonymous.
            TextWithSwitch(
                text = viewBlockedTitle,
                checked = uiState.anonymousChecked,
                onCheckedChange = remember(activity) { ToggleAnonymous(activity = activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4)
                    ),
                description = viewBlockedContentDescription,
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            SatisDivider()
        }

        // The footer fills the width and is positioned only by the shared FooterConstrainBlock
        // object.
        Column(modifier = with(scope) {
            Modifier.fillMaxWidth().constrainAs(
                ref = footer,
                constrainBlock = FooterConstrainBlock
            )
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The tag string matches the button's string resource name, and clicks go to a
            // per-activity ContributeButtonClick.
            StandardPrimaryButton(
                text = stringResource(id = R.string.group_collections_contribute_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4)
                    )
                    .maestroTag("group_collections_contribute_button"),
                onClick = remember(activity) { ContributeButtonClick(activity) },
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            // The disclaimer is centred and uses the theme's labelSmall style, with the same
            // horizontal padding as the button.
            Text(
                text = stringResource(id = R.string.group_collections_contributor_details_disclaimer),
                style = SatisTheme.typography.labelSmall,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4)
                    )
                    .maestroTag("group_collections_contributor_details_disclaimer"),
                textAlign = TextAlign.Center
            )
            // The bottom gap uses spacing_6, larger than the spacing_3 gaps above it.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
        }

        // The spinner is driven by uiState.isRefreshing, while refreshState supplies the pull
        // progress.
        PullRefreshIndicator(
            refreshing = uiState.isRefreshing,
            state = refreshState,
            contentColor = SatisTheme.colorScheme.primary,
            modifier = with(scope) { Modifier.constrainAs(ref = refresh, constrainBlock = RefreshConstrainBlock) }
        )
        // This is keyed on scope and channel only. Replacing start or end alone does not rebuild
        // the object, because the old MutableState references are kept.
        val sideEffect = remember(scope, channel) {
            ContributeScreenSideEffect(
                scope = scope,
                channel = channel,
                start = start,
                end = end
            )
        }
        // SideEffect defers the object's work until each composition of this content has been
        // applied, rather than running it while the content composes.
        SideEffect(sideEffect)

    }

}
