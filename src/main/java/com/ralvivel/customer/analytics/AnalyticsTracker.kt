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

/**
 * Every call delegates to context.analytics, so old and new callers share one Analytics instance.
 */
@Singleton
class AnalyticsTracker @Inject constructor(private val context: Context) {
    /**
     * Both handles are read once, when this tracker is constructed.
     */
    val pa = context.analytics.pa
    val braze: Braze = context.analytics.braze

    fun fireEvent(event: String, params: ((Bundle) -> Unit)? = null) =
        context.analytics.fireEvent(event, params)

    fun fireBrazeEvent(event: String, brazeParams: BrazeParams? = null) =
        context.analytics.fireBrazeEvent(event, brazeParams)

    fun fireBrazeEvent(event: String, propertyName: String, propertyValue: String) =
        context.analytics.fireBrazeEvent(event, BrazeProperties().addProperty(propertyName, propertyValue))

    fun fireAppsFlyerEvent(event: String, params: Map<String, Any> = mapOf()) {
        context.analytics.fireAppsFlyerEvent(event, params)
    }

    /**
     * Writes the same "origin" key as the Origin overload, only without the enum.
     */
    @Deprecated("use fireEventWithOrigin(String, Origin) instead")
    fun fireEventWithOrigin(event: String, origin: String) =
        fireEvent(event) { putString("origin", origin) }

    fun fireEventWithOrigin(event: String, origin: Origin) =
        fireEvent(event) { putString("origin", origin.value) }

    fun fireBrazePurchaseEvent(
        productId: String?, currencyCode: String?, price: BigDecimal?, quantity: Int, brazeParams: BrazeParams? = null,
    ) = context.analytics.fireBrazePurchaseEvent(productId, currencyCode, price, quantity, brazeParams)

    /**
     * A superset of Analytics.fireEventWithData that adds origin flow, component, walkthrough,
     * outcome and target keys. Null fields are skipped.
     */
    fun fireEventWithData(event: String, data: EventParams) =
        fireEvent(event) {
            data.eventType?.let { putString("event_type", it.value) }
            data.objectType?.let { putString("object_type", it.value) }
            data.subjectType?.let { putString("subject_type", it) }
            data.sectionName?.let { putString("section_name", it.value) }
            data.pageName?.let { putString("page_name", it.value) }
            data.originSection?.let { putString("origin_section", it.value) }
            data.originPage?.let { putString("origin_page", it.value) }
            data.originFlow?.let { putString("origin_flow", it.value) }
            data.componentName?.let { putString("component_name", it.value) }
            data.componentLabel?.let { putString("component_label", it) }
            // Stored as an Int and walkthrough as a Boolean. All other keys are strings, so
            // readers must use the matching getter.
            data.componentValue?.let { putInt("component_value", it) }
            data.componentType?.let { putString("component_type", it) }
            data.componentPosition?.let { putString("component_position", it) }
            data.origin?.let { putString("origin", it.value) }
            data.label?.let { putString("label", it) }
            data.walkthrough?.let { putBoolean("walkthrough", it) }
            data.eventOutcome?.let { putString("event_outcome", it.value) }
            data.eventOutcomeDetail?.let { putString("event_outcome_detail", it.value) }
            data.targetFlow?.let { putString("target_flow", it.value) }
            data.targetPage?.let { putString("target_page", it.value) }
        }

    /**
     * Goes only to platform analytics, not to Braze or AppsFlyer.
     */
    fun setUserProperty(name: String, value: String) {
        pa.setUserProperty(name, value)
    }
}
