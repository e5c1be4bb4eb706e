package com.ralvivel.consumer.savings.presentation.products

import android.os.Bundle
import androidx.activity.compose.setContent

import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class SavingsProductsActivity : BaseActivity(canLogout = true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContent so injected members are set before composition reads
        // them; applicationContext must be an App or the cast throws.
        DaggerSavingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // Back always reports RESULT_OK to the caller before finishing.
                SavingsProductsScreen(
                    true,
                    junction,
                    ::archExceptionHandler,
                    onBackPressedCallback = {
                        setResult(RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }
}
