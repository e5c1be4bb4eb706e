/*
 * Hosts TransactionListScreen in Compose under SatisTheme after injecting the activity.
 */
package com.ralvivel.consumer.transactions.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.di.DaggerTransactionsComponent
import com.ralvivel.customer.appbase.App

class TransactionListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContent so whatever the component sets on this activity exists
        // when the screen is composed. The cast throws if the application context is not App.
        DaggerTransactionsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                TransactionListScreen(junction, onArchError = { archExceptionHandler(it) })
            }
        }
    }
}
