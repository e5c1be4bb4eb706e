/*
 * Keeps a queue of pending main-screen dialogs, ordered by a fixed priority list rather than by
 * arrival. Adds and removes run under a coroutine Mutex so concurrent callers don't change the set
 * at the same time. The set itself is handed out directly for reading.
 */
package com.ralvivel.customer.main.dialogs

import java.util.TreeSet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainDialogsHandler {

    // this is the order in which the dialogs will be displayed ( when dequeued )
    private val dialogsOrder = listOf(
        MainDialogType.EXPORT_TRANSACTION,
        MainDialogType.EXPORT_AVERAGE_BALANCE,
        MainDialogType.EXPORT_AVERAGE_INVEST_BALANCE,
        MainDialogType.SET_BUDGET_FIRST,
        MainDialogType.PERIODIC_REVIEW,
        MainDialogType.IDENTITY_DOCUMENT_RECOVERY,
        MainDialogType.GUARDIAN_SIGN_FOR_UNDERAGE,
        MainDialogType.ACTIVATION_STATE,
        MainDialogType.NOTIFICATION_PERMISSION,
        MainDialogType.MARKETING_PREFERENCES,
        MainDialogType.NEW_CHANGES_BOTTOM_SHEET,
        MainDialogType.BNPL_ONBOARDING,
        MainDialogType.SATISTAG_ONBOARDING,
        MainDialogType.PAY_BUTTON_TOOLTIP,
        MainDialogType.HOME_TOOLTIPS,        
        MainDialogType.ACCOUNTS_TOOLTIPS,        
    )

    /**
     * Ranks types by their index in dialogsOrder; a type missing from the list, such as
     * SIGN_COMPLETED, gets -1 and sorts before all listed ones.
     */
    private val dialogComparator = Comparator { type: MainDialogType, other: MainDialogType ->
        dialogsOrder.indexOf(type).compareTo(dialogsOrder.indexOf(other))
    }

    private val mutex = Mutex()
    
    /**
     * The comparator also decides equality, so adding a type already queued leaves the set
     * unchanged.
     */
    private val dialogsToShow: TreeSet<MainDialogType> = TreeSet(dialogComparator)

    fun getDialogsToShow() = dialogsToShow

    suspend fun addDialog(mainDialogType: MainDialogType) {
        mutex.withLock {
            try {
                dialogsToShow.add(mainDialogType)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    suspend fun removeDialog(mainDialogType: MainDialogType) {
        mutex.withLock {
            try {
                dialogsToShow.remove(mainDialogType)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

}
