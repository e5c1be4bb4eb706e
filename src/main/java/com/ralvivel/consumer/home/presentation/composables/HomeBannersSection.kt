/*
 * Renders the home screen's promotional cards: an optional dismissible content card above an
 * optional campaign banner, in a padded column with even spacing. Visibility comes entirely from
 * the two state objects passed in, and every interaction is forwarded to caller-supplied lambdas,
 * so the composable keeps no state of its own. Default arguments let it render with
 * default-constructed states and no-op handlers.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.contentcard.composables.ContentCard
import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.InviteCampaign

@Composable
public fun HomeBannersSection(
  campaignState: InviteCampaign = InviteCampaign(),
  contentCardUiState: ContentCardUiState = ContentCardUiState(),
  onInviteFriendsBannerClick: () -> Unit = {},
  onCountdownBannerClick: () -> Unit = {},
  onCountdownBannerFinish: () -> Unit = {},
  onContentCardClick: () -> Unit = {},
  onContentCardDismiss: () -> Unit = {},
) {
  Column(
    modifier = Modifier.padding(
      horizontal = dimensionResource(R.dimen.spacing_4),
      vertical = dimensionResource(R.dimen.spacing_3),
    ),
    verticalArrangement = Arrangement.spacedBy(
      space = dimensionResource(R.dimen.spacing_3),
    ),
  ) {
    // Emitted first, so when both are visible the content card sits above the campaign banner; the
    // spacedBy gap appears only between children actually shown.
    if (contentCardUiState.showContentCard) {
      ContentCard(
        config = contentCardUiState.config,
        onButtonClicked = onContentCardClick,
        modifier = Modifier.fillMaxWidth(),
        onDismissClicked = onContentCardDismiss,
      )
    }

    // One composable serves both invite and countdown modes, shown if either flag is set, and it
    // receives the whole state plus all three campaign callbacks.
    if (campaignState.showBanner || campaignState.showCountdown) {
      CampaignBanner(
        modifier = Modifier.fillMaxWidth(),
        campaignState = campaignState,
        onInviteClick = onInviteFriendsBannerClick,
        onCountDownClick = onCountdownBannerClick,
        onFinish = onCountdownBannerFinish,
      )
    }
  }
}

/**
 * Calls with no arguments, so it relies on every parameter's default.
 */
@Composable
private fun HomeBannersSectionPreview() {
  SatisTheme {
    HomeBannersSection()
  }
}
