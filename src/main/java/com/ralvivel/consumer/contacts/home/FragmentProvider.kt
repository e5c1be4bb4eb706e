package com.ralvivel.consumer.contacts.home

import androidx.fragment.app.Fragment

/**
 * Function object that always returns the fragment it was constructed with.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment by { fragment }
