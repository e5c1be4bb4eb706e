/*
 * Turns a NormalizerFactory choice into a StrategyResult that pairs the shared defaultRatio with a
 * ResultsMapper.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.camera3.NormalizerFactory

abstract class SelectionFactory {
    companion object {
        @JvmField
        val defaultRatio = SizeInfo(Int.MAX_VALUE)

        @JvmStatic
        fun createSelectionStrategy(normalizerFactory: NormalizerFactory): StrategyResult {
            // This when has no else branch, so it compiles only while these two cases cover every
            // NormalizerFactory value; a new value needs its own branch here.
            val strategy: ResultsMapper = when (normalizerFactory) {
                NormalizerFactory.ASPECT_RATIO -> {
                    val ratio = normalizerFactory.ratio

                    AspectRatioSelector(ratio)
                }

                NormalizerFactory.MAX_SIZE -> SizeSelectionStrategy()
            }
            return StrategyResult(defaultRatio, strategy)
        }


    }
}
