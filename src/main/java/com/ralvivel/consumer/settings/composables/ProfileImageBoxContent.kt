/*
 * Centres the user's avatar at extra-large size, with a spacing_4 gap above and a spacing_2 gap
 * below. It reads the image URL and plus-membership flag from uiState.header and forwards avatar
 * taps to onPhotoClicked. Both gaps are siblings of the Box, so the caller's vertical layout does
 * the stacking.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.ProfileImage
import com.ralvivel.consumer.composables.mosaico.avatar.AvatarDefaults
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState

@Composable
internal fun ProfileImageBox(
    uiState: SettingsUIState,
    onPhotoClicked: () -> Unit
) {
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // isRalvivelPlusUser is passed to ProfileImage unchanged, and the click is wrapped in a
        // new lambda that calls onPhotoClicked.
        ProfileImage(
            url = uiState.header.userImageUrl,
            size = AvatarDefaults.Size.extraLarge,
            onClick = { onPhotoClicked() },
            isRalvivelPlusUser = uiState.header.isRalvivelPlusUser
        )
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
}
