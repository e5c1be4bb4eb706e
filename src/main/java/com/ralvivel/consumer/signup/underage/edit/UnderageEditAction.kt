/*
 * Actions for the underage edit screen: one carries a whole GuardianInfo, the other three each
 * carry one changed field.
 */
package com.ralvivel.consumer.signup.underage.edit

import com.ralvivel.consumer.models.dto.profile.GuardianInfo

sealed class UnderageEditAction {
    /**
     * Nullable, so an edit may arrive with no guardian info.
     */
    data class Edit(val data: GuardianInfo?) : UnderageEditAction()
    data class SurnameChanged(val surname: String) : UnderageEditAction()
    data class NameChanged(val name: String) : UnderageEditAction()
    data class PhoneNumberChanged(val phoneNumber: String) : UnderageEditAction()
}
