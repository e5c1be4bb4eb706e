package com.bribetra.dot.facecapture

import com.bribetra.dot.support.CounterFactory
import com.bribetra.dot.support.ElapsedTimer

/** Creates the [Metrics] of a MagnifEye liveness session. */
internal object MetricsProvider {

    fun create(): Metrics = CaptureMetrics(CounterFactory.INSTANCE.create(), ElapsedTimer())
}
