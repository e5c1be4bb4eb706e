package com.ralvivel.consumer.profile.models

/**
 * A card of the profile tab: BigCard, SmallCard or BnplCard, told apart by its type.
 */
sealed class ProfileCard {
    abstract val type: ProfileCardType
}
