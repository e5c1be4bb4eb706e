/*
 * Function object that forwards each clicked underage Profile.Member to the fragment's
 * onClickUnderageMember.
 */
package com.ralvivel.consumer.contacts.home

import com.ralvivel.shared.profile.api.models.Profile

internal class UnderageMemberClickListener(private val fragment: ContactsFragment) : (Profile.Member) -> Unit {
    override fun invoke(member: Profile.Member) {
        fragment.onClickUnderageMember(member)
    }
}
