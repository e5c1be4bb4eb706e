/*
 * Turns an incoming deep-link intent into an IntentResult for the link-handling base activity.
 * handle checks the URI scheme, then the link itself. Only the chatbot open link gives a success
 * status plus a back stack built by getChatBotStack. Every other input, including a null intent or
 * null data, gives a bad-request status with no stack, and lastIntent is null in all three
 * results.
 */
package com.ralvivel.consumer.faq.chatbot

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope

class ChatBotLinkHandlerActivity : LinkHandlerBaseActivity() {

    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        // A null intent or null data makes the scheme null, which falls through to the outer else
        // branch and the bad-request result.
        return when (intent?.data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    // Other ralvivel-internal links get the same 400 result as other schemes.
                    intent.data.match("chatbot.ralvivel.com/open") -> IntentResult(
                        apiStatus = ApiStatus(true, 1, RESULT_OK_VALID_REQUEST, "Open ChatBot!", false, 1),
                        taskStackBuilder = getChatBotStack(this),
                        lastIntent = null
                    )
                    else -> {
                        IntentResult(
                            apiStatus = ApiStatus(false, 1, RESULT_CANCEL_BAD_REQUEST, "ChatBot Deeplink not managed", false, 1),
                            taskStackBuilder = null,
                            lastIntent = null
                        )
                    }
                }
            }
            else -> {
                IntentResult(
                    apiStatus = ApiStatus(false, 1, RESULT_CANCEL_BAD_REQUEST, "ChatBot Deeplink not managed", false, 1),
                    taskStackBuilder = null,
                    lastIntent = null
                )
            }
        }
    }

    private fun getChatBotStack(context: Context): TaskStackBuilder {
        val taskStackBuilder = TaskStackBuilder.create(context)
        // Order matters: the root intent is added first and the chatbot last, so leaving the
        // chatbot goes back to the root screen opened on the accounts destination.
        val intent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.ACCOUNTS)
            // Assigning flags replaces any flags already set on the root intent; NO_ANIMATION is
            // then added, so the result is exactly CLEAR_TOP plus NO_ANIMATION.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        val chatBot = junction.faqRouter.chatBot()
        taskStackBuilder.addNextIntent(intent)
        taskStackBuilder.addNextIntent(chatBot)
        return taskStackBuilder
    }

}
