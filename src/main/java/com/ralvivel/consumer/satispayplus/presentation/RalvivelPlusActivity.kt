/*
 * Hosts the plus screen: it builds a Dagger component from the application's component, injects
 * the config repository, then shows the screen inside the app theme with the chatbot setting and
 * an error handler.
 */
package com.ralvivel.consumer.satispayplus.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.satispayplus.presentation.di.DaggerSecureWebViewComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject

class RalvivelPlusActivity : BaseActivity() {

    @Inject
    lateinit var configRepository: ConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setContent, because the composition reads the lateinit
        // configRepository and would throw if it were still unset.
        DaggerSecureWebViewComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                RalvivelPlusScreen(
                    junction = junction,
                    openChatBot = configRepository.chatBotSupport,
                    onArchError = ::archExceptionHandler
                )
            }
        }
    }
}
