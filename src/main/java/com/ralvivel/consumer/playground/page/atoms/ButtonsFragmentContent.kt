/*
 * Exposes ButtonsFragment's ButtonsPageContent as an object usable wherever a composable lambda is
 * expected.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.runtime.Composable

internal class ButtonsFragmentContent(private val fragment: ButtonsFragment) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        fragment.ButtonsPageContent()
    }
}
