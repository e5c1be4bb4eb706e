/*
 * Names the three instruction kinds that InviteFriendsAction.OnInstructionClicked carries as its
 * payload.
 */
package com.ralvivel.consumer.invites.main.friends

enum class Instruction {
    REFERRAL,
    REASON,
    SUGGESTIONS,
}
