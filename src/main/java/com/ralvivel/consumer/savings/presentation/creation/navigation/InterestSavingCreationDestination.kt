package com.ralvivel.consumer.savings.presentation.creation.navigation

import kotlinx.serialization.Serializable

/**
 * SpareChange follows Recurring at position 3; SpareChange has no next destination, so it ends the
 * flow.
 */
@Serializable
sealed class InterestSavingCreationDestination(
    override val position: Int,
    override val nextDestination: SavingCreationDestination?,
) : SavingCreationDestination {

    @Serializable
    data object Goal : InterestSavingCreationDestination(1, Recurring)

    @Serializable
    data object Recurring : InterestSavingCreationDestination(2, SpareChange)

    @Serializable
    data object SpareChange : InterestSavingCreationDestination(3, null)
}
