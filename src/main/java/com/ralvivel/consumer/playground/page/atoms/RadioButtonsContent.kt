/*
 * Shows a playground page with a "Compose" heading above two centered rows of primary radio
 * buttons. The first row is interactive: both of its buttons read and write one remembered
 * Boolean, so they work as an exclusive pair. The second row is disabled and uses fixed selection
 * values, so it shows the selected and unselected looks without any state.
 */
package com.ralvivel.consumer.playground.page.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RadioButtonsContent() {
    // This is the only state in the first row; true selects the left button and false selects the
    // right. It starts with the left button selected and survives recomposition.
    var checked by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Compose", style = SatisTheme.typography.headlineMedium)
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        // selectableGroup marks the row as one group of choices for accessibility.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Clicking this button while it is already selected writes true again and changes
            // nothing.
            PrimaryRadioButton(
                selected = checked,
                onClick = { checked = true }
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
            // Because this button is bound to the negation, exactly one button in the pair is
            // selected at any moment.
            PrimaryRadioButton(
                selected = !checked,
                onClick = { checked = false }
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons in this row have constant selection and empty handlers, so clicks
            // cannot change what is shown.
            PrimaryRadioButton(
                selected = true,
                onClick = { },
                enabled = false
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
            PrimaryRadioButton(
                selected = false,
                onClick = { },
                enabled = false
            )
        }
    }
}
