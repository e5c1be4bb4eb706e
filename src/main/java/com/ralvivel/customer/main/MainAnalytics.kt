/*
 * Turns user actions on the main screens into named analytics events sent through the injected
 * AnalyticsTracker. Most methods call fireEvent with a fixed event name and, optionally, a lambda
 * that fills its parameter object; the three welfare methods instead pass a typed EventParams to
 * fireEventWithData. Several methods build an origin_page value from a nullable tab name and leave
 * that parameter out when the name is null. The class holds no state beyond the tracker, so its
 * methods can be called in any order.
 */
package com.ralvivel.customer.main

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.EventType
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject

class MainAnalytics @Inject constructor(private val tracker: AnalyticsTracker) {

    /**
     * Keys and values for event parameters; qr_navigation builds its component_type, target_page
     * and event_type entries from these.
     */
    companion object {
        const val MINIMIZED_FLOATING = "minimized_floating_tab"
        const val FULL_FLOATING = "full_floating_tab"
        const val SCAN = "scan"
        const val SHOW_QR = "show_qr"
        const val ORIGIN_PAGE = "origin_page"
        const val TARGET_PAGE = "target_page"
        const val COMPONENT_TYPE = "component_type"
        const val EVENT_TYPE = "event_type"

        const val TAP = "tap"
        const val SWIPE = "swipe"

        const val COMPONENT_LABEL_MEAL_VOUCHERS = "meal_vouchers"
        const val COMPONENT_LABEL_BENEFITS = "benefits"
        const val COMPONENT_LABEL_LINK_CODE = "insert_code"
    }

    /**
     * Sends up to three events: the generic one when either channel was granted, plus one for each
     * granted channel. With push=true and email=false, the generic and push events fire; with both
     * false, nothing is sent.
     */
    fun trackMarketingPermissionGiven(push: Boolean, email: Boolean) {
        if (push || email) {
            tracker.fireEvent("marketing_prefs_permission_given")
        }
        if (push) {
            tracker.fireEvent("marketing_prefs_push_permission_given")
        }
        if (email) {
            tracker.fireEvent("marketing_prefs_mail_permission_given")
        }
    }

    /**
     * Fires for both outcomes, with the result carried in the allowed parameter.
     */
    fun trackUserPushNotificationAllowed(allowed: Boolean) {
        tracker.fireEvent("user_push_notifications_OS_allowed") { parameter ->
            parameter.putBoolean("allowed", allowed)
        }
    }

    /**
     * The origin is the RootDestination constant's name exactly as declared, not lowercased with a
     * _tab suffix like the String-based methods below.
     */
    fun trackQrScannerTap(tab: RootDestination) {
        tracker.fireEvent("qrcode_scanner_tap") { parameter ->
            parameter.putString("origin", tab.name)
        }
    }

    /**
     * Uses the same event name as trackQrOfflineWithStore; only the origin value, tap or
     * store_list, tells the two entry points apart.
     */
    fun trackQrOfflineTap() {
        tracker.fireEvent("hotp_show_to_pay") { parameter ->
            parameter.putString("origin", "tap")
        }
    }

    fun trackQrOfflineWithStore() {
        tracker.fireEvent("hotp_show_to_pay") { parameter ->
            parameter.putString("origin", "store_list")
        }
    }

    fun trackQrOfflineInsertManually() {
        tracker.fireEvent("hotp_insert_manually_plus_keypad")
    }

    fun trackQrOfflineCloseTutorial() {
        tracker.fireEvent("hotp_close_tutorial")
    }

    fun trackTabSelected(tab: RootDestination) {
        tracker.fireEvent("tab_selected") { parameter ->
            parameter.putString("identifier", tab.name)
        }
    }

    fun trackUploadPictureButtonClicked() {
        tracker.fireEvent("loyalty_cards_upload_picture")
    }

    fun trackContactsTap(currentTab: String?) {
        tracker.fireEvent("contacts") { parameter ->
            currentTab?.let {
                // A tab named "Home" becomes origin_page "home_tab"; with a null tab the event
                // still fires, just without origin_page.
                parameter.putString("origin_page", "${it.lowercase()}_tab")
            }
        }
    }

    fun trackStoresTap(currentTab: String?) {
        tracker.fireEvent("stores") { parameter ->
            currentTab?.let {
                parameter.putString("origin_page", "${it.lowercase()}_tab")
            }
        }
    }

    /**
     * Combines origin_page (skipped when originTab is null), component_type from the pay button's
     * expanded state, targetPage as given, and tap or swipe as event_type. Example: ("Cards",
     * true, "scan", false) yields cards_tab, minimized_floating_tab, scan and tap.
     */
    fun trackQrCodeNavigation(originTab: String?, isTap: Boolean, targetPage:String, payButtonIsExpanded: Boolean) {
        tracker.fireEvent("qr_navigation") { parameter ->
            originTab?.let {
                parameter.putString("origin_page", "${it.lowercase()}_tab")
            }
            parameter.putString(COMPONENT_TYPE, if (payButtonIsExpanded) FULL_FLOATING else MINIMIZED_FLOATING)
            parameter.putString(TARGET_PAGE, targetPage)
            parameter.putString(EVENT_TYPE, if (isTap) TAP else SWIPE)
        }
    }

    fun trackPayTap(currentTab: String?) {
        tracker.fireEvent("pay") { parameter ->
            currentTab?.let {
                parameter.putString("origin_page", "${it.lowercase()}_tab")
            }
        }
    }

    fun trackPayExitTap(currentTab: String?) {
        tracker.fireEvent("pay_flow_exit") { parameter ->
            currentTab?.let {
                parameter.putString("origin_page", "${it.lowercase()}_tab")
            }
        }
    }
    /**
     * All three welfare methods share one event name and differ only in componentLabel; each
     * records a tap coming from OriginFlow.HOME.
     */
    fun trackDiscoverWelfareMealVoucherClick() {
        tracker.fireEventWithData(
            "welfare_cge_explore",
            EventParams(eventType = EventType.TAP, componentLabel = COMPONENT_LABEL_MEAL_VOUCHERS, originFlow = OriginFlow.HOME)
        )
    }

    fun trackDiscoverWelfareFringeClick() {
        tracker.fireEventWithData(
            "welfare_cge_explore",
            EventParams(eventType = EventType.TAP, componentLabel = COMPONENT_LABEL_BENEFITS, originFlow = OriginFlow.HOME)
        )
    }

    fun trackDiscoverWelfareLinkCodeClick() {
        tracker.fireEventWithData(
            "welfare_cge_explore",
            EventParams(eventType = EventType.TAP, componentLabel = COMPONENT_LABEL_LINK_CODE, originFlow = OriginFlow.HOME)
        )
    }

    fun trackSatistagCopy() {
        tracker.fireEvent("satistag_copy")
    }
}
