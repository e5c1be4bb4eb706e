/*
 * An injectable singleton facade over the shared Analytics instance. Each send call resolves
 * context.analytics and delegates to it, so both classes feed the same Braze, AppsFlyer and
 * platform event senders. pa and braze are captured once from that instance at construction.
 * Because reading context.analytics creates the instance when absent, building this tracker is
 * enough to create it. fireEventWithData maps the full EventParams set into the event Bundle.
 */
package com.ralvivel.customer.analytics

import android.content.Context
import android.os.Bundle
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.ralvivel.customer.analytics.models.BrazeParams
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.EventOutcome
import com.ralvivel.shared.core.api.models.EventOutcomeDetail
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.ObjectType
import com.ralvivel.shared.core.api.models.Origin
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.core.api.models.OriginSection
import com.ralvivel.shared.core.api.models.PageName
import com.ralvivel.shared.core.api.models.SectionName
import com.ralvivel.shared.core.api.models.TargetFlow
import com.ralvivel.shared.core.api.models.TargetPage
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTracker @Inject constructor(private val context: Context) {
    /**
     * Reading context.analytics here creates the shared Analytics instance if it does not exist
     * yet.
     */
    val pa = context.analytics.pa
    val braze: Braze = context.analytics.braze

    /**
     * Looked up through context.analytics on every call rather than held in a field, and this
     * resolves to the object stored in INSTANCE.
     */
    fun fireEvent(event: String, params: ((Bundle) -> Unit)? = null) =
        context.analytics.fireEvent(event, params)

    fun fireBrazeEvent(event: String, brazeParams: BrazeParams? = null) =
        context.analytics.fireBrazeEvent(event, brazeParams)

    /**
     * Builds a one-entry BrazeProperties. The value addProperty returns is passed on, which
     * selects the Analytics overload that takes BrazeProperties.
     */
    fun fireBrazeEvent(event: String, propertyName: String, propertyValue: String) =
        context.analytics.fireBrazeEvent(event, BrazeProperties().addProperty(propertyName, propertyValue))

    fun fireAppsFlyerEvent(event: String, params: Map<String, Any> = mapOf()) {
        context.analytics.fireAppsFlyerEvent(event, params)
    }

    /**
     * Writes the raw string under origin, and the Origin overload below writes origin.value under
     * the same key.
     */
    @Deprecated("use fireEventWithOrigin(String, Origin) instead")
    fun fireEventWithOrigin(event: String, origin: String) =
        fireEvent(event) { it.putString("origin", origin) }

    fun fireEventWithOrigin(event: String, origin: Origin) =
        fireEvent(event) { it.putString("origin", origin.value) }

    fun fireBrazePurchaseEvent(
        productId: String?, currencyCode: String?, price: BigDecimal?, quantity: Int, brazeParams: BrazeParams? = null,
    ) = context.analytics.fireBrazePurchaseEvent(productId, currencyCode, price, quantity, brazeParams)

    /**
     * A null field adds no key. componentValue, currentRewardAmount, indexPagedList and filters go
     * in as Ints, and walkthrough and hasBudget go in as Booleans. Enum-like fields are written
     * through value and the rest as plain strings. For example, data with only pageName and
     * filters = 3 yields page_name and filters=3.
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
            data.originFlow?.let { bundle.putString("origin_flow", it.value) }
            data.componentName?.let { bundle.putString("component_name", it.value) }
            data.componentLabel?.let { bundle.putString("component_label", it) }
            data.componentValue?.let { bundle.putInt("component_value", it) }
            data.componentType?.let { bundle.putString("component_type", it) }
            data.componentPosition?.let { bundle.putString("component_position", it) }
            data.origin?.let { bundle.putString("origin", it.value) }
            data.label?.let { bundle.putString("label", it) }
            data.walkthrough?.let { bundle.putBoolean("walkthrough", it) }
            data.eventOutcome?.let { bundle.putString("event_outcome", it.value) }
            data.eventOutcomeDetail?.let { bundle.putString("event_outcome_detail", it.value) }
            data.targetFlow?.let { bundle.putString("target_flow", it.value) }
            data.targetPage?.let { bundle.putString("target_page", it.value) }
            data.objectId?.let { bundle.putString("object_id", it) }
            data.currentRewardAmount?.let { bundle.putInt("current_reward_amount", it) }
            data.responseType?.let { bundle.putString("response_type", it) }
            data.indexPagedList?.let { bundle.putInt("index_paged_list", it) }
            data.filters?.let { bundle.putInt("filters", it) }
            data.hasBudget?.let { bundle.putBoolean("has_budget", it) }
        }

    fun setUserProperty(name: String, value: String) {
        // Uses pa captured at construction instead of resolving context.analytics again.
        pa.setUserProperty(name, value)
    }
}
