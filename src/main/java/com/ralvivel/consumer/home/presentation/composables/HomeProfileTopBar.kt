/*
 * Builds the home screen's top bar, with a profile avatar at the start and an optional loyalty
 * points button at the end. Each of the two is wrapped in a tooltip that serves as one step of a
 * guided tour. HomeProfileTopBar reads HomeUiState and gives both tooltip wrappers the same
 * stepOfTotal label and the same next and close callbacks. It turns avatar and loyalty taps into
 * HomeAction values sent through onUser. Each tooltip has its own TooltipState, so the caller
 * decides which step is showing.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.NotificationBadge
import com.ralvivel.consumer.composables.ProfileImage
import com.ralvivel.consumer.composables.ProfileTopBar
import com.ralvivel.consumer.composables.mosaico.avatar.AvatarDefaults
import com.ralvivel.consumer.composables.tooltip.ArrowDirection
import com.ralvivel.consumer.composables.tooltip.ArrowPosition
import com.ralvivel.consumer.composables.tooltip.ButtonTooltip
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.home.presentation.models.HomeUiState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton

/**
 * Tapping the avatar and the bar's own user click both send NavigateToSettings. hasShadow is
 * forwarded as the bar's scrolled flag, and status bar padding is added after the caller's
 * modifier.
 */
@Composable
fun HomeProfileTopBar(
    uiState: HomeUiState,
    stepOfTotal: String,
    avatarTooltipState: TooltipState,
    loyaltyTooltipState: TooltipState,
    hasShadow: Boolean,
    modifier: Modifier = Modifier,
    onUser: (HomeAction) -> Unit,
    onTooltipNext: () -> Unit,
    onTooltipClose: () -> Unit
) {
    ProfileTopBar(
        "",
        avatar = {
            HomeAvatarWithTooltip(
                imageUrl = uiState.imageUrl,
                notificationsCount = uiState.notificationsCount,
                isRalvivelPlusUser = uiState.isRalvivelPlusUser,
                stepOfTotal = stepOfTotal,
                tooltipState = avatarTooltipState,
                onPhotoClicked = { onUser(HomeAction.NavigateToSettings) },
                onTooltipNext = onTooltipNext,
                onTooltipClose = onTooltipClose
            )
        },
        endButton = {
            if (uiState.showLoyaltyButton) {
                // The loyalty button and its tooltip are composed only while showLoyaltyButton is
                // true, so otherwise the end slot stays empty and loyaltyTooltipState has nothing
                // to anchor to.
                HomeLoyaltyButtonWithTooltip(
                    loyaltyPoints = uiState.loyaltyPoints,
                    loyaltyTooltipTitle = uiState.loyaltyTooltipTitle,
                    loyaltyTooltipMessage = uiState.loyaltyTooltipMessage,
                    stepOfTotal = stepOfTotal,
                    tooltipState = loyaltyTooltipState,
                    onLoyaltyClick = { onUser(HomeAction.LoyaltyTopBarButtonClicked) },
                    onTooltipNext = onTooltipNext,
                    onTooltipClose = onTooltipClose
                )
            }
        },
        onUserClick = { onUser(HomeAction.NavigateToSettings) },
        modifier = modifier.statusBarsPadding(),
        scrolled = hasShadow,
    )
}

@Composable
private fun HomeAvatarWithTooltip(
    imageUrl: String,
    notificationsCount: Int,
    isRalvivelPlusUser: Boolean,
    stepOfTotal: String,
    tooltipState: TooltipState,
    onPhotoClicked: () -> Unit,
    onTooltipNext: () -> Unit,
    onTooltipClose: () -> Unit
) {
    // The title and message come from fixed string resources. The tooltip sits below the avatar
    // with its arrow at the start, which matches the avatar's place on the bar. The action button
    // calls onTooltipNext, and a dismiss request calls onTooltipClose.
    ButtonTooltip(
        title = stringResource(R.string.wayfare_home_tooltip_avatar_title),
        description = stringResource(R.string.wayfare_home_tooltip_avatar_message),
        secondaryLabel = stepOfTotal,
        actionLabel = stringResource(R.string.generic_next),
        onDismiss = onTooltipNext,
        onDismissRequest = onTooltipClose,
        state = tooltipState,
        anchorPosition = TooltipAnchorPosition.Below,
        arrowDirection = ArrowDirection.Up,
        arrowPosition = ArrowPosition.Start
    ) {
        // The badge is drawn after the image in the same centered Box, so it lays over the middle
        // of the avatar rather than beside it.
        Box(contentAlignment = Alignment.Center) {
            ProfileImage(
                url = imageUrl,
                bordered = isRalvivelPlusUser,
                size = AvatarDefaults.Size.large,
                onClick = onPhotoClicked
            )
            // A count of zero or less hides the badge entirely.
            if (notificationsCount > 0) {
                NotificationBadge(
                    count = notificationsCount
                )
            }
        }
    }
}

@Composable
private fun HomeLoyaltyButtonWithTooltip(
    loyaltyPoints: String,
    loyaltyTooltipTitle: String,
    loyaltyTooltipMessage: String,
    stepOfTotal: String,
    tooltipState: TooltipState,
    onLoyaltyClick: () -> Unit,
    onTooltipNext: () -> Unit,
    onTooltipClose: () -> Unit
) {
    // Unlike the avatar tooltip, the title and message come from uiState. The arrow sits at the
    // end because the button is on the bar's end side.
    ButtonTooltip(
        title = loyaltyTooltipTitle,
        description = loyaltyTooltipMessage,
        secondaryLabel = stepOfTotal,
        actionLabel = stringResource(R.string.generic_got_it),
        onSecondaryAction = { },
        onDismiss = onTooltipNext,
        onDismissRequest = onTooltipClose,
        state = tooltipState,
        anchorPosition = TooltipAnchorPosition.Below,
        arrowDirection = ArrowDirection.Up,
        arrowPosition = ArrowPosition.End
    ) {
        // An empty points string is what marks the button as not ready. For "" the button shows
        // loading and gets the disabled accessibility text. For "120" it shows the points, and
        // "120" is filled into the enabled description.
        val isDisabled = loyaltyPoints.isEmpty()
        val contentDescription = if (loyaltyPoints.isNotEmpty()) {
            stringResource(R.string.accessibility_toolbar_loyalty_enabled, loyaltyPoints)
        } else {
            stringResource(R.string.accessibility_toolbar_loyalty_disabled)
        }

        LoyaltyTopBarButton(
            text = loyaltyPoints,
            onClick = onLoyaltyClick,
            loading = isDisabled,
            contentDescription = contentDescription
        )
    }
}

@Composable
@Preview
private fun HomeProfileTopBarPreview() {
    SatisTheme{
        
    }
}
