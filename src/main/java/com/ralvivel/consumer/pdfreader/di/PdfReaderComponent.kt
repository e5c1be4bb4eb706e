/*
 * Dagger subcomponent that injects PdfReaderWithButtonsActivity and PdfReaderViewModel. Its
 * factory builds it with no arguments, so it takes no extra bindings.
 */
package com.ralvivel.consumer.pdfreader.di

import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity
import com.ralvivel.consumer.pdfreader.presentation.viewmodels.PdfReaderViewModel
import dagger.Subcomponent

@Subcomponent
interface PdfReaderComponent {

    fun inject(activity: PdfReaderWithButtonsActivity)
    fun inject(viewModel: PdfReaderViewModel)

    @Subcomponent.Factory
    interface Factory {
        fun create(): PdfReaderComponent
    }

}
