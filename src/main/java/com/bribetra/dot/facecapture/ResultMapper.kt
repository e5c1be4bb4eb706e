/*
 * Static helpers that translate capture types into ScanOptions. One maps each event kind to one
 * value format, and the other copies a score range's value and bounds.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.support.ComponentProvider
import com.bribetra.dot.support.ScanOptions

class ResultMapper(@JvmField val sink: ComponentProvider) {

    companion object {

        @JvmStatic
        fun toWireType(kind: EventSink.Kind): ScanOptions.ValueFormat {
            // This when is an exhaustive expression, so any new Kind fails compilation until it is
            // mapped here.
            return when (kind) {
                EventSink.Kind.FIRST -> ScanOptions.ValueFormat.RAW
                EventSink.Kind.SECOND -> ScanOptions.ValueFormat.SCALED
            }
        }

        @JvmStatic
        fun writeSample(options: ScanOptions, range: ScoreRange) {
            options.setValue(range.getValueCopy())
            // A bound is written only when present, so a missing bound leaves the options'
            // existing setting untouched.
            range.getRangeCopy().lowerBound()?.let {
                options.setLowerBound(it.toDouble())
            }
            range.getRangeCopy().upperBound()?.let {
                options.setUpperBound(it.toDouble())
            }
        }

    }

}
