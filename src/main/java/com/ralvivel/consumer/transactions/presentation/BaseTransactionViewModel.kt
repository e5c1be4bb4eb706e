/*
 * Base view model that injects its repositories through a transactions component in init and then
 * fills in missing display fields on transactions. It does this mostly by delegating to a legacy
 * resolver. resolveTransaction only touches a transaction whose title, actor name or description
 * is missing. When it does, it overwrites all four derived fields in place on that same object.
 * resolveTransactions applies this, in order, to every item of a copied list.
 */
package com.ralvivel.consumer.transactions.presentation

import android.content.Context
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject

open class BaseTransactionViewModel(
    protected val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var contactsDatabase: ContactsDatabase

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var legacyTransactionResolver: LegacyTransactionResolver

    /**
     * The context is lazy, so it is read from the component only on first use.
     */
    protected val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    /**
     * Injection runs during construction, so the lateinit fields are set before any method here
     * can be called.
     */
    init {
        DaggerTransactionsComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    suspend fun resolveItemTitle(transaction: Transaction): String? {
        return legacyTransactionResolver.resolveItemTitle(transaction)
    }

    suspend fun resolveActorName(transaction: Transaction): String {
        return legacyTransactionResolver.resolveActorName(transaction)
    }

    fun resolveReactionImage(transaction: Transaction): String? {
        return legacyTransactionResolver.resolveReactionImage(transaction)
    }

    suspend fun resolveActorUser(transaction: Transaction): Contact? {
        // Returns null without querying the database when the transaction has no actor or no actor
        // id.
        return transaction.actor?.id?.let {
            contactsDatabase.contactsDao().getContactById(it)
        }
    }

    suspend fun resolveDescription(transaction: Transaction): String? {
        return legacyTransactionResolver.resolveDescription(transaction)
    }

    /**
     * Concatenates the lists with the items of first ahead of those of second, keeping duplicates.
     */
    fun <T> merge(first: List<T>, second: List<T>): List<T> = first + second

    suspend fun resolveTransaction(transaction: Transaction): Transaction {
        // A null or empty title or actor name triggers resolution. A description triggers it only
        // when null, so an empty description alone does not.
        return if (transaction.titleString.isNullOrEmpty()
            || transaction.actorName.isNullOrEmpty()
            || transaction.description == null
        ) {
            // apply mutates and returns the same instance, so anyone holding the original
            // reference sees the new values too.
            transaction.apply {
                titleString = resolveItemTitle(transaction)
                actorName = resolveActorName(transaction)
                description = resolveDescription(transaction)
                reactionSmall = resolveReactionImage(transaction)
            }
        } else {
            transaction
        }
    }

    /**
     * map is sequential, so each transaction is resolved only after the previous suspending call
     * finishes.
     */
    suspend fun resolveTransactions(transactions: List<Transaction>): List<Transaction> =
        transactions.toList().map { resolveTransaction(it) }
}
