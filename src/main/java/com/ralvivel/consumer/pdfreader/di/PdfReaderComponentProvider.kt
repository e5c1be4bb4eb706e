package com.ralvivel.consumer.pdfreader.di

/**
 * Lets callers get a PdfReaderComponent without knowing who builds it.
 */
interface PdfReaderComponentProvider {
    fun providePdfReaderComponent(): PdfReaderComponent
}
