package com.ralvivel.consumer.flexben.presentation.family

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.ArrowLeftIcon
import com.ralvivel.consumer.composables.icon.RegularCloseIcon
import com.ralvivel.consumer.composables.snackbar.PrimarySnackbar
import com.ralvivel.consumer.resources.R

internal object `ComposableSingletons$FlexbenFamilyProfileContentScreenKt` {
    /**
     * Every snackbar shown through this host gets the host's own message plus the fixed
     * request-sent string. The tag string is what lookups by that tag must match.
     */
    internal val `lambda$481161530`: @Composable (SnackbarData) -> Unit = { data ->
        PrimarySnackbar(
            data.visuals.message,
            Modifier.maestroTag("flexben_family_request_sent_message"),
            stringResource(id = R.string.flexben_family_request_sent_message)
        )
    }

    /**
     * Each icon lambda is a single object-held value, so the same instance is reused on every
     * recomposition.
     */
    internal val `lambda$1857278494`: @Composable () -> Unit = { ArrowLeftIcon() }

    internal val `lambda$953535378`: @Composable () -> Unit = { RegularCloseIcon() }
}
