/*
 * Shows FeesTableCard with a fixed InvestmentFundDetailsState and a no-op second argument, so the
 * card can be rendered without a live screen.
 */
package com.ralvivel.consumer.invest.presentation.marketfund.composables

import androidx.compose.runtime.Composable
import com.ralvivel.consumer.invest.presentation.marketfund.models.InvestmentFundDetailsState

/** Fees Table Card */
@Suppress("unused")
object FeesTableCardSample {
    /** Fees Table Card */
    @Composable
    operator fun invoke() {
        // Only the four performance fields are set here; every other field of the state keeps its
        // constructor default.
        val state =
                InvestmentFundDetailsState(
                        monthPerformanceValue = "2.81",
                        yearPerformanceValue = "3.64",
                        sixYearPerformanceValue = "0.40",
                        twelveYearPerformanceValue = "-0.83",
                )
        // The empty lambda passed second makes any call the card makes through it do nothing.
        FeesTableCard(
                state,
                {},
        )
    }
}
