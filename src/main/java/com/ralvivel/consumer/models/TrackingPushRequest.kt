package com.ralvivel.consumer.models

/**
 * Class containing push tracking parameter
 *
 * @property tracking_code the tracking code
 * @property customer_uid customer uid
 * @property event event type : RECEIVED, OPEN
 */
data class TrackingPushRequest(val customer_uid: String, val event: String, val tracking_code: String) {
    /**
     * Values for event. The constructor takes any string and does not check it against these.
     */
    companion object {
        const val EVENT_OPEN = "OPEN"
        const val EVENT_RECEIVED = "RECEIVED"
    }
}
