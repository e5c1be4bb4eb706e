/*
 * Draws the campaign banner on the profile screen from the fragment's view model state. A tap on
 * the invite part and a tap on the countdown both send the same "Invite" tapped event and open the
 * invite bottom sheet on the parent fragment manager. When the countdown ends, the banner reports
 * it back to the view model as a user action.
 */
package com.ralvivel.consumer.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.presentation.composables.CampaignBannerItem
import com.ralvivel.consumer.resources.R

class CampaignBannerContent(private val fragment: ProfileFragment) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Collecting with lifecycle awareness pauses updates while the fragment is below the started
    // state, and each new state recomposes the banner.
    val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
    CampaignBannerItem(
      campaignState = uiState.campaignState,
      modifier =
        Modifier.fillMaxWidth()
          .padding(horizontal = dimensionResource(R.dimen.spacing_4))
          .padding(top = dimensionResource(R.dimen.spacing_3)),
      onInviteClick = {
        fragment.sendProfileBoxTappedEvent("Invite")
        (fragment.junction.invite.inviteBottomSheet as BottomSheetDialogFragment).show(
          fragment.parentFragmentManager,
          "InviteBottomSheetFragment",
        )
      },
      onCountDownClick = {
        fragment.sendProfileBoxTappedEvent("Invite")
        (fragment.junction.invite.inviteBottomSheet as BottomSheetDialogFragment).show(
          fragment.parentFragmentManager,
          "InviteBottomSheetFragment",
        )
      },
      onFinish = { fragment.viewModel.onUser(ProfileAction.CountdownBannerFinished) },
    )
  }
}
