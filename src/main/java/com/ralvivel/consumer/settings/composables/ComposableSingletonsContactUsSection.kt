package com.ralvivel.consumer.settings.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.resources.R

// Composable lambdas of the contact section, each registered once under a fixed key.
internal object `ComposableSingletons$ContactUsSectionKt` {
    
    /**
     * Each lambda here has its own fixed integer key; keep them distinct so no two entries share a
     * key.
     */
    internal val `lambda$75531215`: @Composable () -> Unit = composableLambdaInstance(
        key = 75531215,
        tracked = false
    ) @Composable {
        // The content description reuses the send-message string, so screen readers announce the
        // same label as the visible row.
        Icon(
            tint = colorResource(id = R.color.icon_color_primary),
            painter = painterResource(id = R.drawable.ic_contact_chat),
            contentDescription = stringResource(R.string.settings_send_message_v2)
        )
    } as @Composable () -> Unit
    
    /**
     * The body is a shared INSTANCE singleton, so every use gets the same block.
     */
    internal val `lambda$44474438`: @Composable () -> Unit = composableLambdaInstance(
        key = 44474438,
        tracked = false,
        block = `ComposableSingletons$ContactUsSectionKt$lambda$44474438$1`.INSTANCE
    ) as @Composable () -> Unit
    
    /**
     * Like the entry above, this reuses a single INSTANCE block rather than building one per call.
     */
    internal val `lambda$25451925`: @Composable () -> Unit = composableLambdaInstance(
        key = 25451925,
        tracked = false,
        block = `ComposableSingletons$ContactUsSectionKt$lambda$25451925$1`.INSTANCE
    ) as @Composable () -> Unit
}
