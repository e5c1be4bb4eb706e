/*
 * Sealed hierarchy of states for creating a recurring top-up, so one value describes one condition
 * or event. Data objects mark phases that carry no data (loading, loaded, init, operator changed,
 * success). Data classes carry what changed: operator lists, a chosen brand, contact,
 * denomination, schedule rule, or a true/false flag.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create

import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.mobiletopup.DenominationRecurringTopUp
import com.ralvivel.consumer.models.mobiletopup.RecurringScheduleRule

sealed class CreateRecurringTopUpState {
    data object Loading : CreateRecurringTopUpState()
    data object Loaded : CreateRecurringTopUpState()
    data object Init : CreateRecurringTopUpState()
    data object OperatorChanged : CreateRecurringTopUpState()
    data object Success : CreateRecurringTopUpState()
    /**
     * The cause defaults to null, so code that handles an Error must allow for there being no
     * throwable.
     */
    data class Error(val error: Throwable? = null) : CreateRecurringTopUpState()
    data class Operators(val brands: List<MobileBrandItem>) : CreateRecurringTopUpState()
    data class SelectAmount(val brand: MobileBrandItem) : CreateRecurringTopUpState()
    /**
     * Each Enable flag and the Fab flag below default to false, so building one without an
     * argument means disabled or hidden.
     */
    data class EnableBrand(val isEnabled: Boolean = false) : CreateRecurringTopUpState()
    data class EnableRecipient(val isEnabled: Boolean = false) : CreateRecurringTopUpState()
    data class EnableFrequency(val isEnabled: Boolean = false) : CreateRecurringTopUpState()
    data class EnableAmount(val isEnabled: Boolean = false) : CreateRecurringTopUpState()
    data class Fab(val show: Boolean = false) : CreateRecurringTopUpState()
    /**
     * The operator and, below, the recipient are optional and null by default, so an update may
     * arrive without them.
     */
    data class UpdateContact(
        val contact: Contact,
        val operator: MobileBrandItem? = null
    ) : CreateRecurringTopUpState()
    data class UpdateDenomination(
        val denomination: DenominationRecurringTopUp,
        val recipient: Contact? = null
    ) : CreateRecurringTopUpState()
    data class UpdateRule(val rule: RecurringScheduleRule) : CreateRecurringTopUpState()
}
