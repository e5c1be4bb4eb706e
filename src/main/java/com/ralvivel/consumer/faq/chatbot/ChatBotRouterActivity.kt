/*
 * Opens the chatbot screen for the configured provider, then finishes so that this activity does
 * not stay on the back stack. Injection must run before configRepository is read. If the provider
 * matches neither constant, nothing is started and this activity stays open.
 */
package com.ralvivel.consumer.faq.chatbot

import android.os.Bundle
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

class ChatBotRouterActivity : BaseActivity() {

    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var preferencesDataSource: PreferencesDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerFaqComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        // May be null, and only the botpress route receives it.
        val origin = intent.getStringExtra("EXTRA_ORIGIN")

        when (configRepository.chatBotProvider) {
            BOTPRESS -> {
                startActivity(junction.faqRouter.botPress(origin))
                finish()
            }

            INDIGO -> {
                startActivity(junction.faqRouter.indigo)
                finish()
            }
        }
    }

    companion object { const val BOTPRESS = "botpress"; const val INDIGO = "indigo" }

}
