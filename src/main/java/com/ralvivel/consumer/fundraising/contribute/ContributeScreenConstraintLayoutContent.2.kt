package com.ralvivel.consumer.fundraising.contribute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Builds the contribute screen inside a ConstraintLayout. The header is pinned at the top,
 * followed by the privacy switches, a footer with the contribute button and disclaimer, and a
 * pull-to-refresh indicator.
 */
@Composable
internal fun ConstraintLayoutScope.ContributeScreenConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    activity: ContributeActivity,
    uiFund: UiFund,
    uiState: ContributeState,
    refreshState: PullRefreshState
) {
    // Writing this state marks the content as changed, so the layout that reads it measures again
    // after each recomposition.
    contentTracker.value = Unit
    // Remember the helpers' hash before resetting so changes can be reported after composing
    val localHelpersHashCode = helpersHashCode
    // Clearing the scope before createRefs keeps reference creation the same on every
    // recomposition instead of adding to the previous pass.
    reset()
    val (header, scrollableContent, footerContent, refreshIndicator) = createRefs()

    activity.ContributeHeader(
        uiFund,
        remember(activity) { ContributeScreenFinishAction(activity) },
        Modifier.constrainAs(header) {
            ContributeScreenAnchorLambda(this)
        }
    )
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .constrainAs(scrollableContent, remember(header) { ContributeScreenReferenceLambda(header) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        TextWithSwitch(
            text = stringResource(id = R.string.group_collections_privacy_hide_amount_title),
            checked = uiState.hideChecked,
            onCheckedChange = remember(activity) { ContributeScreenHideAmountLambda(activity) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            description = stringResource(id = R.string.group_collections_privacy_hide_amount_description)
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SatisDivider()
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        TextWithSwitch(
            text = stringResource(id = R.string.group_collections_privacy_stay_anonymous_title),
            checked = uiState.anonymousChecked,
            onCheckedChange = remember(activity) { ContributeScreenAnonymousLambda(activity) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            description = stringResource(id = R.string.group_collections_privacy_stay_anonymous_description)
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SatisDivider()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(footerContent) {
                ContributeScreenFooterConstraint(this)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        StandardPrimaryButton(
            text = stringResource(id = R.string.group_collections_contribute_button) ,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("group_collections_contribute_button"),
            onClick = remember(activity) {
                ContributeScreenContributeClickLambda(activity)
            }
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        Text(
            text = stringResource(id = R.string.group_collections_contributor_details_disclaimer) ,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .maestroTag("group_collections_contributor_details_disclaimer"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelSmall
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
    }
    // Declared last so it is drawn over the header and the scrollable content while refreshing.
    PullRefreshIndicator(
        refreshing = uiState.isRefreshing,
        state = refreshState,
        modifier = Modifier.constrainAs(refreshIndicator) {
            ContributeScreenRefreshLambda(this)
        },
        contentColor = SatisTheme.colorScheme.primary
    )
    // Notify the layout when helpers were added or changed in this pass
    if (helpersHashCode != localHelpersHashCode) {
        // SideEffect defers the callback until this composition is applied, so it never runs for a
        // discarded pass.
        SideEffect(onHelpersChanged)
    }
}
