/*
 * Shows the app version name after a spacing_8 gap and counts taps on it to unlock developer mode.
 * The tap count lives in a Ref.IntRef passed in by the caller, so the count is kept by whoever
 * owns that reference, not by this item, and each new instance continues from the value it is
 * given.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SettingsUIState
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.jvm.internal.Ref

// Number of taps on the app version that unlocks developer mode
private const val MAX_APP_VERSION_CLICK = 7

internal class AppVersionItem(
    private val uiState: SettingsUIState,
    private val appVersionClick: Ref.IntRef,
    private val onShowDevMode: () -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_8)))

        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                .clickableWithoutRipple {
                    // onShowDevMode fires only on the tap that makes the count exactly 7. Taps 8
                    // and later never call it again, and nothing here resets the counter.
                    appVersionClick.element++
                    if (appVersionClick.element == MAX_APP_VERSION_CLICK) {
                        onShowDevMode()
                    }
                },
            text = uiState.appVersionName,
            style = SatisTheme.typography.mosaicoBodySmRegular,
        )
    }
}
