/*
 * Hosts the gift-card flow: it builds the Dagger component from the application's app component,
 * injects the activity, reads the launch intent to choose the first screen, and renders the
 * Compose nav host inside SatisTheme. Payment screens are started through paymentLauncher. Only a
 * RESULT_OK from payment is passed on to this activity's caller, after which the activity
 * finishes.
 */
package com.ralvivel.consumer.giftcards.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.navigation.GiftCardsDestination
import com.ralvivel.consumer.giftcards.navigation.GifCardsNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class GiftCardsActivity : BaseActivity() {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Any non-OK result is ignored, so the user stays in the
     * flow.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate and before setContent, so injected members are
        // set before the UI is composed.
        DaggerGiftCardsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // If CURRENT_COUNTRY is absent, the country defaults to "IT". ARG_DESTINATION
        // "DESTINATION_YOUR_PURCHASES" opens YourPurchases with that country and the optional
        // service filter, which may be null. Any other value, or none, opens Home.
        val currentCountry = intent.getStringExtra("CURRENT_COUNTRY") ?: "IT"
        val destinationArg = intent.getStringExtra("ARG_DESTINATION")
        val serviceType = intent.getStringExtra("SERVICE_TYPE_FILTER")
        val startDestination: GiftCardsDestination = when (destinationArg) {
            "DESTINATION_YOUR_PURCHASES" -> GiftCardsDestination.YourPurchases(currentCountry, serviceType)
            else -> GiftCardsDestination.Home
        }
        setContent {
            SatisTheme {
                val navController = rememberNavController()
                GifCardsNavHost(
                    navController = navController,
                    junction = junction,
                    onArchError = { archExceptionHandler(it) },
                    startDestination = startDestination,
                    onLaunchPayment = { intent: Intent -> paymentLauncher.launch(intent) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
