/*
 * Shows the savings products Compose screen. onCreate builds the savings Dagger component from the
 * App component, injects the activity, and then sets the themed content. The screen is passed
 * junction and archExceptionHandler, and its success callback closes the activity with RESULT_OK.
 */
package com.ralvivel.consumer.savings.presentation.products

import android.os.Bundle
import androidx.activity.compose.setContent

import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class SavingsProductsActivity : BaseActivity(true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContent so that anything it sets is ready before composition
        // reads it. The cast fails unless applicationContext is an App.
        DaggerSavingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // A screen opened from here that comes back with RESULT_OK (a saving created)
                // reports RESULT_OK to the caller before finishing.
                SavingsProductsScreen(
                    true,
                    junction,
                    ::archExceptionHandler,
                    onSuccess = {
                        setResult(RESULT_OK)
                        finish()
                    },
                )
            }
        }
    }
}
