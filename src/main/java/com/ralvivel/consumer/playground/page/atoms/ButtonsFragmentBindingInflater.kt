package com.ralvivel.consumer.playground.page.atoms

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ralvivel.consumer.playground.databinding.FragmentButtonsBinding

/** Inflates the buttons page binding with the fragment's layout inflater. */
internal class ButtonsFragmentBindingInflater(private val viewBinding: Fragment) :
    () -> ViewBinding {
    /**
     * The inflater is read on each call, and each call inflates a new binding.
     */
    override operator fun invoke(): ViewBinding =
        FragmentButtonsBinding.inflate(viewBinding.layoutInflater)
}
