/*
 * Models the Create/Edit envelope screen as either fully loaded data or a failure. Both variants
 * record whether the screen is in edit mode.
 */
package com.ralvivel.consumer.gifts.create.models

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.consumer.models.contacts.Contact
import java.util.Date

/** State of the Create/Edit envelope screen. */
sealed interface CreateOrEditState {

    /** Screen state with all data correctly set. */
    data class DataLoaded(
        val editMode: Boolean,
        val selectedUser: Contact?,
        val selectedDate: Date?,
        val selectedMessage: String?,
        val selectedTheme: ConfigRedEnvelopeLayout?,
        val selectedAmount: Money?,
        val sendVisible: Boolean,
    ) : CreateOrEditState

    /**
     * Failure keeps only the edit flag, so the screen still knows which mode failed.
     */
    data class Failure(val isEditMode: Boolean) : CreateOrEditState
}
