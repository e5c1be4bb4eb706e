/*
 * Lays out a playground column with a heading and four text fields, each showing a string it holds
 * in its own remembered state. Each field's change callback writes that state, and the field shows
 * only the stored value. The state is kept across recompositions and starts empty each time the
 * content enters composition. Spacers between fields take their heights from dimension resources.
 */
package com.ralvivel.consumer.playground.page.atoms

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.composables.field.DropdownTextField
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.LargeCountryFlagIcon
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import java.util.Locale

@Composable
fun TextFieldsFragmentContent() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = "Compose", style = SatisTheme.typography.headlineMedium)
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // Typed input reaches the field only through this assignment in onValueChange.
        var standardText by remember { mutableStateOf("") }
        StandardTextField(
            value = standardText,
            onValueChange = { standardText = it },
            modifier = Modifier.fillMaxWidth(),
            label = "Standard Text Field",
            maxLines = 1,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

        var decimalText by remember { mutableStateOf("") }
        DecimalTextField(
            value = decimalText,
            onValueChange = { decimalText = it },
            modifier = Modifier.fillMaxWidth(),
            label = "Decimal Text Field",
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

        var dropdownText by remember { mutableStateOf("") }
        // This list is built again on every recomposition, while the countries list below is
        // remembered and built once.
        val periods = listOf("Daily", "Weekly", "Monthly")
        DropdownTextField(
            items = periods,
            onValueChange = { dropdownText = it },
            value = dropdownText,
            modifier = Modifier.fillMaxWidth(),
            label = "Dropdown Text Field",
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

        // Country names of all available locales, skipping locales without a country
        val countries = remember { Locale.getAvailableLocales().map { it.displayCountry }.filter { it.isNotEmpty() }.distinct() }
        // Several locales share a country, for example en_US and es_US, and distinct keeps one
        // entry for each. The names are in the default locale's language.
        var countryText by remember { mutableStateOf("") }
        // An empty countryText means nothing is selected, so no flag icon is passed. Once a name
        // is chosen, that name goes to LargeCountryFlagIcon.
        DropdownTextField(
            items = countries,
            onValueChange = { countryText = it },
            value = countryText,
            modifier = Modifier.fillMaxWidth(),
            icon = if (countryText.isEmpty()) null else ( { LargeCountryFlagIcon(countryText) } ),
            label = "Countries Dropdown Text Field",
        )
        // The last spacer uses spacing_4, the same spacing as under the heading.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
    }
}
