/*
 * Gives out the host activity's default ViewModel factory, so the QR code ViewModel is built the
 * same way the activity builds it.
 */
package com.ralvivel.consumer.main.presentation.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("ktlint")
class QrCodeViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    /**
     * This is read on each call, and requireActivity throws when the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
