package com.ralvivel.consumer.signup.iban.new_iban

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iban.IbanInputScreen
import com.ralvivel.consumer.composables.iban.IbanInputState
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.iban.new_iban.models.NewIbanState

/**
 * Copies the state field by field, except showBackButton, which is always true here whatever the
 * state holds.
 */
internal fun NewIbanState.toIbanInputState(): IbanInputState =
  IbanInputState(
    isLoading = isLoading,
    showBackButton = true,
    iban = iban,
    ibanMaxLength = ibanMaxLength,
    bankName = bankName,
    errorMessage = errorMessage,
    showCounter = showCounter,
    showSkipIban = showSkipIban,
    enableNextButton = enableNextButton,
  )

// Preview of the IBAN input screen with placeholder state and no-op callbacks.
@Preview
@Composable
private fun NewIbanFragmentPreview() {
  // The Next button is fixed as disabled with an empty click, and the sample state sets an error
  // message so the preview covers the error case; 34 is the longest IBAN the standard allows.
  Scaffold(
    topBar = {
      StandardTopAppBar(
        actions = {
          SmallPrimaryStandardButton(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_2)),
            label = stringResource(R.string.generic_next),
            enabled = false,
            onClick = {},
          )
        },
      )
    },
  ) { paddingValues ->
    IbanInputScreen(
      IbanInputState(ibanMaxLength = 34, errorMessage = "Test"),
      {},
      {},
      {},
      {},
      {},
      {},
      Modifier.padding(paddingValues),
    )
  }
}
