/*
 * Chains four serializable regular saving creation steps, each holding its step number and the
 * step that follows it.
 */
package com.ralvivel.consumer.savings.presentation.creation.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class RegularSavingCreationDestination(
    override val position: Int,
    override val nextDestination: SavingCreationDestination?,
) : SavingCreationDestination {

    @Serializable
    data object NameAndImage: RegularSavingCreationDestination(1, Goal)

    @Serializable
    data object Goal: RegularSavingCreationDestination(2, Recurring)

    @Serializable
    data object Recurring: RegularSavingCreationDestination(3, Methods)

    /**
     * Methods has no next destination, so it ends the flow.
     */
    @Serializable
    data object Methods: RegularSavingCreationDestination(4, null)
}
