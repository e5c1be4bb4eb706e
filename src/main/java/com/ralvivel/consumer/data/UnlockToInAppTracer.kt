/*
 * Holds one Tracer named with the TRACE_UNLOCK_TO_IN_APP string.
 */
package com.ralvivel.consumer.data

import com.ralvivel.consumer.data.repository.Tracer

class UnlockToInAppTracer {
    val tracer = Tracer("check_pin_main_controller")
}
