/*
 * Turns internal contact deep links into task stacks to launch. handle matches the URI against
 * four paths and sends each to a pay, pay-by-phone, open-list or search-list handler; anything
 * unmatched becomes an error result. Both payment handlers resolve a Contact, one by id from the
 * local contacts database and one by normalized phone number from the repository, and pass it to
 * getContactStack. getContactStack wraps the contact in a PaymentInfo and stacks the shared
 * contacts root intent beneath the payment intent. The handlers read injected fields, so
 * handleIntent injects them before handing over to the base class.
 */
package com.ralvivel.consumer.contacts

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.extensions.phoneUtil
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ContactSelectionOperationType
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class ContactsLinkHandlerActivity : LinkHandlerBaseActivity() {
    @Inject
    lateinit var userPaymentNavigator: UserPaymentNavigator

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    /**
     * Built on first use and then reused by every handler in this instance, so all stacks share
     * one root intent object carrying the CONTACTS destination.
     */
    private val mainIntent by lazy {
        junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.CONTACTS)
            // Assigning flags replaces any flags the root intent already had, and NO_ANIMATION is
            // then added on top of CLEAR_TOP.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    /**
     * The component is built from the application's App component, so the application context must
     * be an App, or the cast fails.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerContactsComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        super.handleIntent(intent, context)
    }

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        // A null intent, a missing URI or any other scheme skips the matching and reaches the
        // error result below.
        intent?.data?.let { uri ->
            when (uri.scheme) {
                "ralvivel-internal" -> {
                    when {
                        uri.match("contacts.ralvivel.com/pay") -> return handlePay(context, intent)
                        uri.match("contacts.ralvivel.com/paybyphone") -> return handlePayByPhone(context, intent)
                        uri.match("contacts.ralvivel.com/open/contacts") -> return handleOpenList(context)
                        uri.match("contacts.ralvivel.com/open/contacts/contact") -> return handleOpenSearchList(context)
                    }
                }
            }
        }
        return createErrorResult("Contacts Deeplink not managed")
    }

    private suspend fun handlePay(context: Context, intent: Intent?): IntentResult {
        // Bundle.getString returns null for an absent key, so a missing "id" or missing extras
        // ends the handling here with an error.
        val contactId = intent?.extras?.run { getString("id") }
            ?: return createErrorResult("Contacts Deeplink missing id")
        // Bundle.getLong returns 0 for an absent key, so customAmount is null only when the intent
        // has no extras at all.
        val customAmount = intent?.extras?.run { getLong("amount") }
        val customCurrency = intent?.extras?.run { getString("currency") }
        // When true, getContactStack leaves out the contacts root and the stack holds only the
        // payment screen.
        val skipStack = intent?.getBooleanExtra("skipStack", false) ?: false

        val contactDao = contactsDatabase.contactsDao()
        // A missing "id" extra is rejected above. An id not in the local database still gets a payable
        // contact with empty names, marked favourite.
        val contact = contactDao.getContactByRalvivelId(contactId) ?: Contact(
            contactId = contactId,
            ralvivelId = contactId,
            localName = "",
            phone = "",
        ).apply { favorite = true }

        val contactStack = getContactStack(context, contact, customAmount, customCurrency, skipStack)

        return createSuccessResult("Contacts Link Payment!", contactStack.first, contactStack.second)
    }

    private suspend fun handlePayByPhone(context: Context, intent: Intent?): IntentResult {
        // Prefer the region of the user's own phone number, falling back to the device locale
        val region = try {
            LocaleUtils.countryIso3166.let { countryIso3166 ->
                val userPhone = preferences.profilePhoneNumber?.filter { it.isDigit() || it == '+' }?.toPhoneNumber(countryIso3166)
                // If the profile number is missing or cannot be parsed, any exception thrown here
                // falls through to the locale country below.
                phoneUtil.getRegionCodeForNumber(userPhone)
            }
        } catch (e: Exception) {
            LocaleUtils.countryIso3166
        }

        // A missing "phone" extra becomes an empty string, and that empty value is still passed to
        // the repository lookup.
        val phoneNumber = intent?.extras?.getString("phone")?.let {
            it.normalizePhoneNumberE164(region!!)
        } ?: ""

        val customAmount = intent?.extras?.run { getLong("amount") }
        val customCurrency = intent?.extras?.run { getString("currency") }

        val contact = activeRepository.getContactByPhoneMapped(phoneNumber)
        val contactStack = getContactStack(context, contact, customAmount, customCurrency, false)

        return createSuccessResult("Pay Contact byPhoneNumber Link Payment!", contactStack.first, contactStack.second)
    }

    private fun handleOpenList(context: Context): IntentResult {
        val taskStackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
        }
        return createSuccessResult("Open Contacts List!", taskStackBuilder)
    }

    private fun handleOpenSearchList(context: Context): IntentResult {
        // The selection screen is set up for pay-or-request with network contacts, groups, invites
        // and adding a new number, and it does not auto-select a newly typed number.
        val contactSelectionIntent = junction.contacts.selection.apply {
            putExtra(
                "CONTACT_SELECTION_CONFIG", ContactSelectionConfig(
                    listType = ListType.USERS_ALL_AND_CHECK_IF_RALVIVEL,
                    operationType = ContactSelectionOperationType.PAY_OR_REQUEST,
                    autoSelectOnNewNumber = false,
                    showNetworkContacts = true,
                    showAddNumber = true,
                    limitCapabilityFilter = true,
                    showGroups = true,
                    sendContactNumber = true,
                    showPendingInvitationStatus = true,
                    isHyperInviteEnabled = true,
                    showInvitesContacts = true,
                )
            )
            putExtra(
                "CONTACT_NEW_NUMBER_TITLE",
                getString(com.ralvivel.consumer.resources.R.string.user_payment_payee_phone_number_title)
            )
            putExtra("CONTACT_NEW_NUMBER_IMAGE", com.ralvivel.consumer.resources.R.drawable.ic_user_48)
        }
        // The contacts root goes first so that leaving the selection screen returns the user to
        // the contacts list.
        val taskStackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            addNextIntent(contactSelectionIntent)
        }
        return createSuccessResult("Contacts Search Payment!", taskStackBuilder)
    }

    /**
     * Returns the built stack together with the payment intent that sits on top of it, so callers
     * can report both in the result.
     */
    private fun getContactStack(
        context: Context,
        contact: Contact,
        customAmount: Long?,
        customCurrency: String?,
        skipStack: Boolean
    ): Pair<TaskStackBuilder, Intent> {
        // Missing values default to amount 0 and currency "EUR", so an amount of 1250 with no
        // currency becomes amountCent 1250 in EUR.
        val paymentInfo = PaymentInfo(
            type = PaymentType.Contact,
            options = PaymentOptions(
                amountCent = customAmount ?: 0,
                currency = customCurrency ?: "EUR",
            ),
            data = PaymentData(
                id = contact.ralvivelId.toString(),
                title = contact.localName ?: "",
                description = contact.phone,
                image = contact.image,
                dataObject = contact,
            ),
        )
        // NO_ANIMATION is added to the navigator's intent so the payment screen opens without a
        // transition, matching the root intent.
        val paymentIntent = userPaymentNavigator.getPaymentIntent(paymentInfo).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val taskStackBuilder = TaskStackBuilder.create(context).apply {
            if (!skipStack) {
                addNextIntent(mainIntent)
            }
            addNextIntent(paymentIntent)
        }
        return Pair(taskStackBuilder, paymentIntent)
    }
}
