/*
 * Places the shared nav-bar spacer in a lazy list; callable only within a lazy item scope.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.composables.navbar_spacer.NavBarSpacer

@Composable
fun LazyItemScope.SavingDetailsNavBarSpacer() {
    NavBarSpacer()
}
