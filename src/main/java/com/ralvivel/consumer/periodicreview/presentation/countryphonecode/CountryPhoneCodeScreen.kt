/*
 * Lets the user search a list of countries and pick a phone prefix, then hands the chosen code
 * back to the screen that opened it. CountryPhoneCodeScreen gets its view model through
 * DefaultViewModelFactory and collects its one-off events. It renders ScreenContent from the view
 * model's state, and every user input goes back as a CountryPhoneCodeAction. ScreenContent sends
 * Init on first composition and shows a loading box while state.isLoading is true. Otherwise it
 * shows a search field above a list of filteredCountries, and a NavigateBack event ends the
 * screen.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.periodicreview.presentation.countryphonecode.components.CountryPhonePrefixItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.profile.api.models.Country
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun CountryPhoneCodeScreen(onArchError: (BaseViewModel.ExceptionData)->Unit, navController: NavHostController){

    val factory = DefaultViewModelFactory(onArchError, CountryPhoneCodeViewModel::class.java)
    // viewModel returns the instance already stored for the current owner, so the factory built on
    // each recomposition is only used when the view model is first created.
    val viewModel: CountryPhoneCodeViewModel = viewModel(factory = factory)

    CollectEventsWithLifecycle(viewModel.events) { event ->
        when(event){
            is CountryPhoneCodeEvent.NavigateBack -> {
                // Hand the selected code back to the previous screen before leaving
                navController.previousBackStackEntry?.savedStateHandle?.set("COUNTRY_CODE_TAG", event.countryCode)
                // The code is written before popping because, after popBackStack,
                // previousBackStackEntry would point at a different entry. If there is no previous
                // entry, the safe-call chain skips the write but the pop still runs. The opening
                // screen must read the same key.
                navController.popBackStack()
            }
        }
    }

    ScreenContent(state = viewModel.state, onAction = viewModel::onAction)
}

@Composable
fun ScreenContent(
    state: CountryPhoneCodeState,
    onAction: (CountryPhoneCodeAction) -> Unit
) {

    // Keyed on Unit, so Init is sent once each time ScreenContent enters composition, not on every
    // recomposition. It can be sent again if the content leaves and re-enters composition while
    // the view model lives on.
    LaunchedEffect(Unit) {
        onAction(CountryPhoneCodeAction.Init)
    }

    Scaffold { paddingValues ->
        if (state.isLoading) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(SatisTheme.colorScheme.background), contentAlignment = Alignment.Center) {
                LoadingBox()
            }

        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SatisTheme.colorScheme.background)
                    .padding(paddingValues)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                    .padding(top = dimensionResource(R.dimen.spacing_3), bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The field shows only state.searchText, so each keystroke sends OnSearch with the
                // whole new text and the view model decides what appears.
                StandardTextField(
                    state.searchText,
                    onValueChange = { onAction(CountryPhoneCodeAction.OnSearch(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.spacing_1_5)))
                        .background(colorResource(R.color.bg_action_tertiary))
                        .maestroTag("country_code_searchbar_placeholder"),
                    unfocusedPlaceholder = stringResource(R.string.country_code_searchbar_placeholder)
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = dimensionResource(R.dimen.spacing_8))
                ){
                    // Items are keyed by code so each row keeps its identity as the filter
                    // changes. LazyColumn rejects duplicate keys, so codes must be unique in
                    // filteredCountries.
                    items(state.filteredCountries, key = { it.code }){ item ->
                        CountryPhonePrefixItem(item){
                            onAction(CountryPhoneCodeAction.OnCountrySelect(item))
                        }
                    }
                }
            }
        }
    }
}


@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CountryPhoneCodeScreenPreview() {
    SatisTheme {
        // The same sample list fills both countries and filteredCountries, so all three rows
        // appear, and the no-op onAction means typing and taps change nothing.
        ScreenContent(
            state = CountryPhoneCodeState(countries = getCountriesMock(), filteredCountries = getCountriesMock()),
            onAction = {}
        )
    }
}

private fun getCountriesMock(): List<Country> = listOf(
    Country("IT", "Italy", 39),
    Country("FR", "France", 33),
    Country("DE", "Germany", 49),
)
