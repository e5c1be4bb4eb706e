/*
 * Turns internal red-envelope deep links into a back stack of activities to open. handleIntent
 * first injects the repository through the Dagger component built from the app component, then
 * hands the intent to the base class. handle reads the link's scheme and path, fetches one
 * envelope from the repository for detail links, and returns an IntentResult pairing a status with
 * a TaskStackBuilder. Every stack starts from the same root intent aimed at
 * RootDestination.SERVICES and stacks one or two gifts-home intents on it, while unrecognised
 * links get a 400 status and no stack.
 */
package com.ralvivel.consumer.gifts

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import java.io.Serializable

import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class EnvelopLinkHandlerActivity : LinkHandlerBaseActivity() {
  @Inject
  lateinit var repository: ActiveRepository

  override fun handleIntent(intent: Intent?, context: Context) {
    // handle reads repository, a lateinit field, so injection must run before super.handleIntent;
    // reading the field before it is set throws UninitializedPropertyAccessException.
    DaggerRedEnvelopComponents.factory().create((applicationContext as App).appComponent)
      .inject(this)
    super.handleIntent(intent, context)
  }

  override suspend fun handle(
    intent: Intent?,
    context: Context,
    scope: CoroutineScope
  ): IntentResult {

    // A null intent, null data or any scheme other than "ralvivel-internal" falls through to the
    // 400 result below.
    intent?.data?.let { uri ->
      when (uri.scheme) {
        "ralvivel-internal" -> {

          // when takes the first branch that matches, so each detail path is tested before its
          // shorter list path, as in open/in/envelop before open/in.
          when {
            uri.match("envelope.ralvivel.com/open/in/envelop") -> {
              // Detail links need a String "id" extra; if it is missing, !! throws before any
              // result is built and the repository is not called.
              repository.redEnvelopeGetDetail(
                intent?.extras?.getString("id")!!
              ).let { redEnvelope ->
                return IntentResult(
                  ApiStatus(true, 1, 200, "Envelop in Detail Link!", false, 1),
                  getEnvelopInDetailStack(context, redEnvelope),
                  null
                )
              }
            }

            // List, home and all-purchases links build their stacks without a repository call, so
            // only the two detail branches wait on the network.
            uri.match("envelope.ralvivel.com/open/in") -> {
              return IntentResult(
                ApiStatus(true, 1, 200, "Envelop Link!", false, 1),
                getEnvelopInListStack(context),
                null
              )
            }

            uri.match("envelope.ralvivel.com/open/out/envelop") -> {
              repository.redEnvelopeGetDetail(
                intent?.extras?.getString("id")!!
              ).let { redEnvelope ->
                return IntentResult(
                  ApiStatus(true, 1, 200, "Envelop out Detail Link!", false, 1),
                  getEnvelopOutDetailStack(context, redEnvelope),
                  null
                )
              }
            }

            uri.match("envelope.ralvivel.com/open/out") -> {
              return IntentResult(
                ApiStatus(true, 1, 200, "Envelop out Link!", false, 1),
                getEnvelopOutListStack(context),
                null
              )
            }

            uri.match("envelope.ralvivel.com/open/list") -> {
              return IntentResult(
                ApiStatus(true, 1, 200, "Envelop list Link!", false, 1),
                getEnvelopHomeStack(context),
                null
              )
            }

            uri.match("envelope.ralvivel.com/open/allpurchases") -> {
              return IntentResult(
                ApiStatus(true, 1, 200, "Envelop list allpurchases Link!", false, 1),
                getEnvelopAllPurchasedStack(context),
                null
              )
            }
            else -> return IntentResult(
              ApiStatus(false, 1, 400, "Envelop Deeplink not managed", false, 1),
              null,
              null
            )
          }
        }
      }
    }

    return IntentResult(
      ApiStatus(false, 1, 400, "Envelop Deeplink not managed", false, 1),
      null,
      null
    )
  }

  private fun getEnvelopAllPurchasedStack(context: Context): TaskStackBuilder {
    val rootIntent = junction.main.root.apply {
      putExtra("ARG_DESTINATION", RootDestination.SERVICES)
      // Assigning flags replaces any flags already on the intent, and addFlags then ORs one in, so
      // the root intent ends with exactly FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NO_ANIMATION.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    // These are the same two intents that getEnvelopHomeStack builds; neither carries a DIRECTION
    // extra.
    val homeIntent = junction.gifts.home
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    // The last intent added is the one shown, and the earlier ones become its back stack, so Back
    // from gifts home lands on the root screen.
    val taskStackBuilder = TaskStackBuilder
      .create(context)
      .addNextIntent(rootIntent)
      .addNextIntent(homeIntent)

    return taskStackBuilder
  }

  private fun getEnvelopHomeStack(context: Context): TaskStackBuilder {
    val rootIntent = junction.main.root.apply {
      putExtra("ARG_DESTINATION", RootDestination.SERVICES)
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val servicesIntent = junction.gifts.home
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val taskStackBuilder = TaskStackBuilder
      .create(context)
      .addNextIntent(rootIntent)
      .addNextIntent(servicesIntent)

    return taskStackBuilder
  }

  private fun getEnvelopInListStack(context: Context): TaskStackBuilder {
    val rootIntent = junction.main.root.apply {
      putExtra("ARG_DESTINATION", RootDestination.SERVICES)
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    // Identical to the home stack apart from DIRECTION set to "in"; getEnvelopOutListStack differs
    // only in using "out".
    val servicesIntent = junction.gifts.home
      .putExtra("DIRECTION", "in")
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val taskStackBuilder = TaskStackBuilder
      .create(context)
      .addNextIntent(rootIntent)
      .addNextIntent(servicesIntent)

    return taskStackBuilder
  }

  private fun getEnvelopOutListStack(context: Context): TaskStackBuilder {
    val rootIntent = junction.main.root.apply {
      putExtra("ARG_DESTINATION", RootDestination.SERVICES)
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val servicesIntent = junction.gifts.home
      .putExtra("DIRECTION", "out")
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val taskStackBuilder = TaskStackBuilder
      .create(context)
      .addNextIntent(rootIntent)
      .addNextIntent(servicesIntent)

    return taskStackBuilder
  }

  private fun getEnvelopOutDetailStack(
    context: Context,
    redEnvelope: RedEnvelopeResponse
  ): TaskStackBuilder {
    val rootIntent = junction.main.root.apply {
      putExtra("ARG_DESTINATION", RootDestination.SERVICES)
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val envelopListIntent = junction.gifts.home
      .putExtra("DIRECTION", "out")
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    // The detail screen is a second gifts-home intent carrying the fetched envelope as ITEM; the
    // cast throws ClassCastException if the response type is not Serializable.
    val envelopDetailIntent = junction.gifts.home
      .putExtra("ITEM", redEnvelope as Serializable)
      .putExtra("DIRECTION", "out")
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    // Three entries, so Back goes from the detail intent to the out-direction list intent and then
    // to the root screen.
    val taskStackBuilder = TaskStackBuilder
      .create(context)
      .addNextIntent(rootIntent)
      .addNextIntent(envelopListIntent)
      .addNextIntent(envelopDetailIntent)

    return taskStackBuilder
  }

  /**
   * Mirrors getEnvelopOutDetailStack, with DIRECTION "in" on both the list intent and the detail
   * intent.
   */
  private fun getEnvelopInDetailStack(
    context: Context,
    redEnvelope: RedEnvelopeResponse
  ): TaskStackBuilder {
    val rootIntent = junction.main.root.apply {
      putExtra("ARG_DESTINATION", RootDestination.SERVICES)
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val envelopListIntent = junction.gifts.home
      .putExtra("DIRECTION", "in")
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val envelopDetailIntent = junction.gifts.home
      .putExtra("ITEM", redEnvelope as Serializable)
      .putExtra("DIRECTION", "in")
      .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

    val taskStackBuilder = TaskStackBuilder
      .create(context)
      .addNextIntent(rootIntent)
      .addNextIntent(envelopListIntent)
      .addNextIntent(envelopDetailIntent)

    return taskStackBuilder
  }
}
