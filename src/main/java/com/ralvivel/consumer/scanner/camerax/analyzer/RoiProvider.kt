package com.ralvivel.consumer.scanner.camerax.analyzer

/**
 * Provides region of interest information for scanning.
 */
interface RoiProvider {

    /**
     * Current ROI data.
     */
    fun getRoi(): RoiData
}
