/*
 * Opens the flexible-benefits feature. It builds the feature's Dagger component from the
 * application's component, injects the activity, picks a start destination from the launching
 * intent, and hosts FlexbenNavHost inside SatisTheme. The "SHOW_LEARN_MORE" extra, read as false
 * when absent, opens LearnMore. Otherwise Home receives the "REQUESTS", "TRANSACTIONS" and
 * "FAMILY" extras, each null when missing.
 */
package com.ralvivel.consumer.flexben.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class FlexbenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // applicationContext must be an App, or this cast throws ClassCastException.
        val component = DaggerFlexbenComponent.factory().create((applicationContext as App).appComponent)
        // Injection runs before setContent, so whatever it supplies is in place before the
        // composition reads it.
        component.inject(this)
        // The destination is computed once in onCreate, outside composition, so recomposition does
        // not read the intent again.
        val initialDestination = if (intent.getBooleanExtra("SHOW_LEARN_MORE", false)) {
            FlexbenDestination.LearnMore
        } else {
            FlexbenDestination.Home(
                requestId = intent.getStringExtra("REQUESTS"),
                transactionId = intent.getStringExtra("TRANSACTIONS"),
                familyMemberId = intent.getStringExtra("FAMILY")
            )
        }
        setContent {
            SatisTheme {
                // rememberNavController keeps the same controller across recompositions of this
                // content.
                val navController = rememberNavController()
                FlexbenNavHost(
                    navController = navController,
                    navigationJunction = junction,
                    onCommunicateException = ::archExceptionHandler,
                    initialDestination = initialDestination,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
