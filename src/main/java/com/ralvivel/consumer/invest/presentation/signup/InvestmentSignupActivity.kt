/*
 * Opens the invest signup flow: it joins this activity to the invest dependency graph, reads the
 * chosen product from the launching intent and composes the themed navigation host with that
 * product.
 */
package com.ralvivel.consumer.invest.presentation.signup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.signup.navigation.InvestmentSignupNavHost
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.core.api.models.InvestProduct
import kotlinx.serialization.json.Json

/**
 * Hosts the invest signup steps (citizenship, then tax residency) for the product that
 * InvestTutorialActivity hands over as JSON under the "INVEST_PRODUCT" extra.
 */
class InvestmentSignupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContent so that whatever the component assigns on this activity
        // is in place before the content is composed; the cast throws ClassCastException if the
        // application object is not an App.
        DaggerInvestComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // A missing extra gives a null product, while a present but malformed string makes
        // decodeFromString throw at this point.
        val product = intent.getStringExtra("INVEST_PRODUCT")?.let { Json.decodeFromString<InvestProduct>(it) }
        setContent {
            SatisTheme {
                InvestmentSignupNavHost(
                    navController = rememberNavController(),
                    archExceptionHandler = ::archExceptionHandler,
                    junction = junction,
                    product = product,
                )
            }
        }
    }
}
