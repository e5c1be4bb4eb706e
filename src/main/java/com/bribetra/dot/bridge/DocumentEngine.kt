package com.bribetra.dot.bridge

/** The document engine, with its document functions in [getDocumentLibrary]. */
interface DocumentEngine : DetectorConfig {
    fun getDocumentLibrary(): DocumentSamApi
}
