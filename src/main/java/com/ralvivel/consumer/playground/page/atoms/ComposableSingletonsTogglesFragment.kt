/*
 * Shows three toggle sizes stacked in a full-width column, centered horizontally, under a
 * "Compose" heading. Each toggle is driven by its own remembered boolean and writes it back
 * through onCheckedChange. That write triggers recomposition, so the new value is passed back in
 * as checked. The three states start false and are independent, so changing one never affects the
 * others.
 */
@file:Suppress(
    "ktlint:standard:function-naming",
)

package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.switch_.MediumToggle
import com.ralvivel.consumer.composables.switch_.RegularToggle
import com.ralvivel.consumer.composables.switch_.SmallToggle
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Kept as a top-level val, so one lambda instance is created once and shared by every caller that
 * places this content.
 */
internal val togglesContent: @Composable () -> Unit = {
    var regularChecked by remember { mutableStateOf(false) }
    var mediumChecked by remember { mutableStateOf(false) }
    var smallChecked by remember { mutableStateOf(false) }
    Column(
        modifier =  Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text("Compose", style = SatisTheme.typography.headlineMedium)

        // All three gaps read the same spacing_4 dimension, so editing that resource changes every
        // gap at once.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The medium and small toggles below repeat this pattern, each bound only to its own flag.
        RegularToggle(checked = regularChecked, onCheckedChange = { regularChecked = it })

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        MediumToggle(checked = mediumChecked, onCheckedChange = { mediumChecked = it })

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        SmallToggle(checked = smallChecked, onCheckedChange = { smallChecked = it })
    }
}
