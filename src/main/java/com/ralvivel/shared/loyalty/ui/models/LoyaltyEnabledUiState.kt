/*
 * Immutable loyalty screen state that bundles flags, earned points, movement and service lists,
 * and nested sub-states; every field has a default, so an instance can be built empty and changed
 * with copy.
 */
package com.ralvivel.shared.loyalty.ui.models

/**
 * Defaults give zero points, empty lists, false flags, and nested states built from their own
 * defaults, so the screen starts with header data marked as loading.
 */
data class LoyaltyEnabledUiState(
    val isRefreshing: Boolean = false,
    val pointsEarned: Long = 0,
    val movements: List<LoyaltyMovementUIItem> = emptyList(),
    val featuredServices: List<UiFeaturedService> = emptyList(),
    val showBudgetBonusWidget: Boolean = false,
    val bonusUIState: BudgetBonusUIState = BudgetBonusUIState(),
    val showCloseButton: Boolean = false,
    val progressState: ProgressBarState = ProgressBarState(),
    val prizesState: PrizesState = PrizesState(),
    val loadingState: LoadingState = LoadingState(),
    val tutorialState: TutorialState = TutorialState(),
    val contentState: ContentSectionsState = ContentSectionsState(),
    val showPagoPaBottomSheet: Boolean = false
)
