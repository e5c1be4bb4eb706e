/*
 * Lists the outcomes the store-contacts screen can receive. One outcome carries the loaded store
 * with its prepared contact rows. The others each ask the view to open a particular channel, and
 * each of those also carries an analytics tracking string with its target.
 */
package com.ralvivel.consumer.stores.storedetailcontacts

import android.net.Uri
import com.ralvivel.consumer.models.ContactItem
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.stores.Store

sealed class StoreDetailContactsState {

    /**
     * Holds the store, a flag saying whether contacts are shown, and the rows built for the list.
     */
    class DataLoaded(val store: Store,
                     val showContact: Boolean,
                     val allContacts: List<RecyclerViewItem>) : StoreDetailContactsState()

    class OpenMessenger(val value: String,
                        val analyticsTrack: String) : StoreDetailContactsState()

    class OpenTelegram(val value: String,
                       val analyticsTrack: String) : StoreDetailContactsState()

    class OpenEmail(val value: String,
                    val analyticsTrack: String) : StoreDetailContactsState()

    /**
     * Unlike the other open events, the phone target arrives as an already parsed Uri rather than
     * a plain string.
     */
    class OpenPhone(val parse: Uri,
                    val analyticsTrack: String) : StoreDetailContactsState()

    class OpenWhatsApp(val value: String,
                       val analyticsTrack: String) : StoreDetailContactsState()

    class OpenUrlInCustomTab(val value: String,
                       val analyticsTrack: String) : StoreDetailContactsState()

    /**
     * Carries the chosen contact item together with the store id and service type, instead of a
     * single value.
     */
    class OpenTemplateActivity(val contactItem: ContactItem,
                               val storeId: String,
                               val serviceType: String,
                               val analyticsTrack: String) : StoreDetailContactsState()
}
