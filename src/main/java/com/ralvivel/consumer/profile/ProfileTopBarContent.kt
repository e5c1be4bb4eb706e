/*
 * Builds the profile top bar from the fragment's view model state. The avatar and the user name
 * both lead to the settings screen. The loyalty button and the menu button send user actions to
 * the view model. The scrolled flag is read from the fragment each time the bar recomposes.
 */
package com.ralvivel.consumer.profile

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.NotificationBadge
import com.ralvivel.consumer.composables.ProfileImage
import com.ralvivel.consumer.composables.ProfileTopBar
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.presentation.composables.topbar.MenuButton
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton

class ProfileTopBarContent(private val fragment: ProfileFragment) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Any new state recomposes the whole bar, the avatar and both buttons included.
    val uiState by fragment.viewModel.uiState.collectAsStateWithLifecycle()
    ProfileTopBar(
      userName = uiState.name,
      avatar = {
        ProfileImage(
          url = uiState.imageUrl,
          isRalvivelPlusUser = uiState.isRalvivelPlusUser,
          onClick = fragment::navigateToSettings,
        )
        if (uiState.notificationsCount > 0) {
          // A count of zero or below draws no badge over the avatar.
          NotificationBadge(uiState.notificationsCount)
        }
      },
      endButton = {
        if (uiState.showLoyaltyButton) {
          // An empty points text counts as still loading, so the button shows its loading state
          // until the points arrive.
          LoyaltyTopBarButton(
            text = uiState.loyaltyPoints,
            onClick = { fragment.viewModel.onUser(ProfileAction.LoyaltyTopBarButtonPressed) },
            loading = uiState.loyaltyPoints.isEmpty(),
          )
        }
        // The help menu (the help center, or the sheet with the chat bot when it is on).
        MenuButton(uiState.notificationsCount, onClick = { fragment.viewModel.onUser(ProfileAction.MenuHelpClicked) }, Modifier.maestroTag("profile_menu_button"))
      },
      onUserClick = fragment::navigateToSettings,
      modifier = Modifier.statusBarsPadding(),
      scrolled = fragment.isScrolled.value,
    )
  }
}
