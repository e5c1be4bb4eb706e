/*
 * Hosts the store search screen: it builds the stores Dagger component from the application's
 * component, injects the payment navigator, then sets the Compose content.
 */
package com.ralvivel.consumer.stores.search

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.appbase.App
import javax.inject.Inject

class StoreSearchActivity : BaseActivity() {

    @Inject lateinit var storePaymentNavigator: StorePaymentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before composition, because the screen reads the lateinit navigator and reading
        // it unset throws; the cast also fails if the application is not an App.
        DaggerStoresComponent
            .factory()
            .create(appComponent = (applicationContext as App).appComponent)
            .inject(this)

        setContent {
            StoreSearchScreen(
                onArchError = ::archExceptionHandler,
                junction = junction,
                storePaymentNavigator = storePaymentNavigator
            )
        }
    }
}
