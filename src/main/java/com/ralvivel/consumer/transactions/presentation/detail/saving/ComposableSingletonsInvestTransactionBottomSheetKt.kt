/*
 * Holds one composable lambda that draws the regular document icon tinted with the tertiary action
 * text color; as a property of an object it is a single shared instance.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.composables.icon.RegularDocumentIcon
import com.ralvivel.consumer.resources.R

object ComposableSingletonsInvestTransactionBottomSheetKt {
    /**
     * Each reader gets this same lambda rather than a new one.
     */
    internal val lambda1697344498: @Composable () -> Unit = {
        RegularDocumentIcon(colorResource(R.color.txt_action_tertiary))
    }
}
