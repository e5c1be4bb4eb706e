/*
 * Entry activity for the periodic review flow. On creation it builds the feature's Dagger
 * component from the application's component, injects itself, and then hosts the Compose
 * navigation graph inside the app theme.
 */
package com.ralvivel.consumer.periodicreview.presentation

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class PeriodicReviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Casting applicationContext to App throws if the application class is anything else.
        // Injection runs before setContent so that injected members are in place before the
        // composition reads them.
        DaggerPeriodicReviewComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // rememberNavController keeps the same controller across recompositions, so the
                // navigation back stack survives redraws.
                val navController = rememberNavController()
                // archExceptionHandler and junction come from BaseActivity and are passed down so
                // the screens can report errors and reach other destinations.
                PeriodicReviewNavHost(
                    navController = navController,
                    onArchError = ::archExceptionHandler,
                    modifier = Modifier.fillMaxSize(),
                    junction = junction,
                )
            }
        }
    }
}
