/*
 * Defines the closed set of actions for creating or editing a red envelope gift: Set actions carry
 * a chosen value, and singleton objects carry no data.
 */
package com.ralvivel.consumer.gifts.create.models

import com.ralvivel.consumer.models.RedEnvelopeItem
import com.ralvivel.consumer.models.contacts.Contact
import java.util.Date

sealed class CreateOrEditAction {

    class SetContact(val contact: Contact) : CreateOrEditAction()

    class SetMessage(val newMessage: String) : CreateOrEditAction()

    /**
     * The only Set action whose payload may be null.
     */
    class SetDate(val date: Date?) : CreateOrEditAction()

    class SetTheme(val theme: String) : CreateOrEditAction()

    class SetData(val redEnvelopeItem: RedEnvelopeItem) : CreateOrEditAction()

    /**
     * The data-free actions are singletons, so each one is a single shared instance and matches by
     * identity.
     */
    object ChangeTheme : CreateOrEditAction()

    object ChangeMessage : CreateOrEditAction()

    object ChangeDate : CreateOrEditAction()

    object ChangeContact : CreateOrEditAction()

    object ChangeAmount : CreateOrEditAction()

    object SendGift : CreateOrEditAction()

    object OnCreate : CreateOrEditAction()
}
