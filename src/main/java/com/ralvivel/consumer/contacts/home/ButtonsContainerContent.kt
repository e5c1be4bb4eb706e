/*
 * Wraps the fragment's ButtonsContainer composable in a lambda usable as Compose content.
 */
package com.ralvivel.consumer.contacts.home

import androidx.compose.runtime.Composable

internal fun buttonsContainerContent(fragment: ContactsFragment): @Composable () -> Unit = {
    fragment.ButtonsContainer()
}
