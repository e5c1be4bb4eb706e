/*
 * Renders the profile content card in Compose from the view model's content-card UI state,
 * collected lifecycle-aware, and shows it only while showContentCard is true. Clicking the button
 * reports OnContentCardClicked and opens the external URL via LinkActivity without animation;
 * dismissing reports OnContentCardDismissed.
 */
package com.ralvivel.consumer.profile

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.contentcard.composables.ContentCard
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.resources.R

internal class ProfileContentCardContent(private val fragment: ProfileFragment) {

  @Composable
  fun Content() {
    val contentCardsState =
      fragment.viewModel.contentCardsObserver.uiState.collectAsStateWithLifecycle()
    if (contentCardsState.value.showContentCard) {
      // The lambdas read contentCardsState.value when invoked, so a click uses the latest state
      // rather than the value at composition; an empty externalUrl makes the button do nothing at
      // all.
      ContentCard(
        config = contentCardsState.value.config,
        onButtonClicked = {
          if (contentCardsState.value.externalUrl.isNotEmpty()) {
            fragment.viewModel.onUser(ProfileAction.OnContentCardClicked)
            fragment.startActivity(
              viewIntent(LinkActivity.uriToSectionForContentCard(contentCardsState.value.externalUrl))
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
          }
        },
        modifier =
          Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .padding(top = dimensionResource(R.dimen.spacing_3)),
        onDismissClicked = { fragment.viewModel.onUser(ProfileAction.OnContentCardDismissed) },
      )
    }
  }
}
