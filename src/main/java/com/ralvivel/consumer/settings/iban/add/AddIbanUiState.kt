/*
 * Holds the add-IBAN screen's display state and maps it, during composition, to the shared IBAN
 * field's input state.
 */
package com.ralvivel.consumer.settings.iban.add

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.iban.IbanInputState

data class AddIbanUiState(
    val isLoading: Boolean = false,
    val iban: String = "",
    val ibanMaxLength: Int = 34,
    val bankName: String = "",
    @StringRes val errorMessageResId: Int? = null,
    val enableSaveButton: Boolean = false,
    val isSuccess: Boolean = false,
    val isVerificationInProgress: Boolean = false
)

@Composable
fun AddIbanUiState.toIbanInputState(): IbanInputState {
    return IbanInputState(
        isLoading,
        false,
        iban,
        ibanMaxLength,
        bankName,
        errorMessageResId?.let { stringResource(it) },
        true,
        false,
        enableSaveButton
    )
}
