package com.ralvivel.consumer.settings.iban.add

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iban.IbanInputScreen
import com.ralvivel.consumer.composables.iban.IbanInputState
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton

// Singleton lambdas to prevent recreation on each recomposition
internal object AddIbanActivitySingletons {
    /**
     * The same instance is passed as the navigation icon.
     */
    val backNavLambda: @Composable () -> Unit = {
        BackNavIconButton(
            onClick = { }
        )
    }

    val topAppBarLambda: @Composable () -> Unit = {
        StandardTopAppBar(
            navigationIcon = backNavLambda
        )
    }

    /**
     * The state is built from fixed sample values and every callback is empty, so typing or
     * confirming never changes what is shown.
     */
    val contentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        IbanInputScreen(
            state = IbanInputState(
                iban = "IT60X0542811101000000123456",
                bankName = "Intesa Sanpaolo"
            ),
            onIbanChange = {},
            onConfirmAddIban = {},
            onTextFieldFocusChange = {},
            onBottomSheetVisibilityChange = {},
            onSwitchIntentRepositoryChange = {},
            onBankNameChange = {},
            modifier = Modifier.padding(paddingValues),
            showBottomSheetPreviewWrapper = false
        )
    }

    /**
     * Scaffold measures the top bar and passes the resulting insets to contentLambda, which
     * applies them so the input is not drawn under the bar.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        Scaffold(
            topBar = topAppBarLambda,
            content = contentLambda
        )
    }
}
