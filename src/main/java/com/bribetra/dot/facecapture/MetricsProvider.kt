package com.bribetra.dot.facecapture

import com.bribetra.dot.support.CounterFactory
import com.bribetra.dot.support.ElapsedTimer

/** Creates the [Metrics] of a MagnifEye liveness session. */
internal object MetricsProvider {

    fun create(): Metrics = CaptureSession2(CounterFactory.INSTANCE.create(), ElapsedTimer())
}
