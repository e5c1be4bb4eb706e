package com.ralvivel.consumer.savings.presentation.creation.navigation

import kotlinx.serialization.Serializable

/**
 * Recurring and SpareChange share position 2; SpareChange has no next destination, so it ends the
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
    data object SpareChange : InterestSavingCreationDestination(2, null)
}
