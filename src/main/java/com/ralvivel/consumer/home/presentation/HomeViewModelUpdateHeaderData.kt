/*
 * Fills the home header from a profile that may be null: picture, name, spending-limit text, plus
 * status and underage flag, using empty text, null or false where parts are missing.
 */
package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.profile.api.models.Profile
import com.ralvivel.shared.profile.domain.getSmallestImage
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.updateHeaderData(profile: Profile?) {
    val profilePictureUrl = profile?.profilePictures?.getSmallestImage()?.url.orEmpty()
    val name = profile?.name.orEmpty()
    val exposure = if (profile != null && profile.isBusinessUpEnabled) {
        profile.availability?.overload?.maxExposure
    } else {
        profile?.availability?.maxAvailability
    }

    // Negative limits show as zero, in the account currency or EUR.
    val priceText = exposure
        ?.coerceAtLeast(0)
        ?.let { Money(it, profile?.account?.currency ?: "EUR").toStringWithDecimals() }
    // A failing plus check counts as not plus.
    val isRalvivelPlusUser = runCatching { isRalvivelPlusUserUseCase(false) }.getOrDefault(false)

    _uiState.update {
        it.copy(
            imageUrl = profilePictureUrl,
            name = name,
            isRalvivelPlusUser = isRalvivelPlusUser,
            priceText = priceText,
            isUnderage = profile?.isEnabledUnderage == true,
        )
    }
}
