/*
 * Declares a tracing contract: implementations start and stop a trace, count named metrics, and
 * set or clear custom string attributes, with trace-name constants in the companion.
 */
package com.ralvivel.consumer.data

interface FireTracer {
    companion object {
        const val TRACE_FIRST_INTERACTION = "root_locking_first_user_interaction"
        const val TRACE_PIN_INSERT = "root_locking_pin_insertion"
        const val TRACE_POST_VERIFICATION = "root_locking_post_verification"
        const val TRACE_SMS_OTP_PAGE = "sms_exit_pin_page"
        const val TRACE_UNLOCK = "root_locking_unlock"
        /**
         * UnlockToInAppTracer passes this same string literally.
         */
        const val TRACE_UNLOCK_TO_IN_APP = "check_pin_main_controller"
    }

    fun start()
    fun stop()
    fun incrementMetric(metricName: String)
    fun addCustom(attribute: String, value: String)
    fun removeCustom(attribute: String)
}
