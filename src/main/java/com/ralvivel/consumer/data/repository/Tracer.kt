/*
 * Each overridden FireTracer method has an empty body, so trace start, stop, metric increments and
 * custom attributes are accepted and dropped.
 */
package com.ralvivel.consumer.data.repository

import com.ralvivel.consumer.data.FireTracer

class Tracer(traceName: String): FireTracer {

    override fun incrementMetric(metricName: String) {
    }

    override fun removeCustom(attribute: String) {
    }

    override fun stop() {
    }

    override fun addCustom(attribute: String, value: String) {
    }

    override fun start() {
    }
}
