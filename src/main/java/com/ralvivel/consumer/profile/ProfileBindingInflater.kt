/*
 * Inflates a new FragmentProfileBinding from the fragment's layout inflater on every invocation,
 * typed as a plain ViewBinding.
 */
package com.ralvivel.consumer.profile

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ralvivel.consumer.profile.databinding.FragmentProfileBinding

internal class ProfileBindingInflater(private val fragment: Fragment) : () -> ViewBinding {
  override fun invoke(): ViewBinding = FragmentProfileBinding.inflate(fragment.layoutInflater)
}
