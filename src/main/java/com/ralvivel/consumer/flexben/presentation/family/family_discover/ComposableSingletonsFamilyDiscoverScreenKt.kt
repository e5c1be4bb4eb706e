/*
 * Keeps two composable lambdas in fields so the same instances are reused instead of recreated.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.flexben.R

// Shared composable lambdas used by the family discover screen.
internal object `ComposableSingletons$FamilyDiscoverScreenKt` {

    /**
     * A null content description marks the icon as decorative for accessibility.
     */
    internal val `lambda$1927113955`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_suggestion_documents),
            contentDescription = null,
        )
    }

    /**
     * Passes a no-op callback, so nothing happens when it fires.
     */
    internal val `lambda$620693673`: @Composable () -> Unit = {
        FlexbenLearnMoreContent({})
    }
}
