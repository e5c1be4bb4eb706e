/*
 * Sends analytics events to three destinations: a platform event sender fed by a Bundle-filling
 * lambda, Braze custom events and purchases, and AppsFlyer events. The helper methods build the
 * Bundle, either with one fixed key or by copying EventParams fields, and then all go through
 * fireEvent. BrazeParams are turned into BrazeProperties that hold only the fields that are set.
 * One shared instance is kept in the companion's INSTANCE and reached through the
 * Context.analytics extension, which AnalyticsTracker also delegates to.
 */
package com.ralvivel.customer.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.ralvivel.customer.analytics.models.BrazeParams
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.ObjectType
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.OriginSection
import com.ralvivel.shared.core.api.models.PageName
import com.ralvivel.shared.core.api.models.SectionName
import java.math.BigDecimal

@Deprecated("Use AnalyticsTracker instead")
class Analytics(private val context: Context) {
    val pa = PlatformAnalyticsImpl(context)
    val braze: Braze = Braze.getInstance(context)
    val af: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * The lambda is passed on unchanged, so a null params reaches sendEvent as null rather than as
     * an empty filler.
     */
    fun fireEvent(event: String, params: ((Bundle) -> Unit)? = null) =
        pa.sendEvent(event, params)

    /**
     * A null brazeParams logs the event with null properties rather than an empty BrazeProperties
     * object.
     */
    fun fireBrazeEvent(event: String, brazeParams: BrazeParams? = null) {
        braze.logCustomEvent(event, brazeParams?.toBrazeProperties())
    }

    /**
     * This overload takes ready-made properties, and AnalyticsTracker's name/value variant builds
     * its one-entry set for it.
     */
    fun fireBrazeEvent(event: String, brazeProperties: BrazeProperties) {
        braze.logCustomEvent(event, brazeProperties)
    }

    fun fireBrazePurchaseEvent(
        productId: String?, currencyCode: String?, price: BigDecimal?, quantity: Int, brazeParams: BrazeParams? = null,
    ) {
        // Product, currency and price may be null and are handed to Braze as they are, and
        // brazeParams follows the same null-to-null rule.
        braze.logPurchase(productId, currencyCode, price, quantity, brazeParams?.toBrazeProperties())
    }

    fun fireAppsFlyerEvent(event: String, params: Map<String, Any> = mapOf()) {
        // The default empty map logs the event with no values attached.
        af.logEvent(context, event, params)
    }

    /**
     * Only set fields become properties: amountUnit is converted with toLong() under amount_unit
     * and currency is stored as is. With both null the result is an empty BrazeProperties.
     */
    private fun BrazeParams.toBrazeProperties(): BrazeProperties {
        val brazeProperties = BrazeProperties()
        amountUnit?.let { brazeProperties.addProperty("amount_unit", it.toLong()) }
        currency?.let { brazeProperties.addProperty("currency", it) }
        return brazeProperties
    }

    /**
     * Each of these helpers adds one string under a fixed key and reuses fireEvent.
     */
    fun fireEventWithIdentifier(event: String, identifier: String) =
        fireEvent(event) { it.putString("identifier", identifier) }

    fun fireEventWithOrigin(event: String, origin: String) =
        fireEvent(event) { it.putString("origin", origin) }

    fun fireEventWithSuggestion(event: String, suggestion: String) =
        fireEvent(event) { it.putString("suggestion", suggestion) }

    fun fireEventWithType(event: String, type: String) =
        fireEvent(event) { it.putString("type", type) }

    /**
     * A null field adds no key. Enum-like fields are written through value, while subjectType and
     * label go in as raw strings. For example, an EventParams with only pageName set yields a
     * bundle holding just page_name.
     */
    fun fireEventWithData(event: String, data: EventParams) =
        fireEvent(event) { bundle ->
            data.eventType?.let { bundle.putString("event_type", it.value) }
            data.objectType?.let { bundle.putString("object_type", it.value) }
            data.subjectType?.let { bundle.putString("subject_type", it) }
            data.sectionName?.let { bundle.putString("section_name", it.value) }
            data.pageName?.let { bundle.putString("page_name", it.value) }
            data.originSection?.let { bundle.putString("origin_section", it.value) }
            data.originPage?.let { bundle.putString("origin_page", it.value) }
            data.origin?.let { bundle.putString("origin", it.value) }
            data.label?.let { bundle.putString("label", it) }
        }

    // Analytic events

    fun instagramPaymentShared() = fireEvent("payment_shared") { it.putString("Service", "Instagram") }

    companion object {
        /**
         * Set by the Context.analytics getter below the first time it is read.
         */
        internal var INSTANCE: Analytics? = null
    }
}

// Lazily created shared instance bound to the application context
val Context.analytics: Analytics
    get() {
        if (Analytics.INSTANCE == null) {
            // Whichever Context asks first, the instance keeps its applicationContext, so later
            // callers with other contexts get this same object.
            Analytics.INSTANCE = Analytics(this.applicationContext)
        }
        return Analytics.INSTANCE!!
    }
