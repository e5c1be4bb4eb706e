/*
 * Singleton function that turns an inflated view into its FragmentContactsBinding through bind.
 */
package com.ralvivel.consumer.contacts.home

import android.view.View
import com.ralvivel.consumer.contacts.databinding.FragmentContactsBinding

internal object BindingFunction : (View) -> FragmentContactsBinding by FragmentContactsBinding::bind
