/*
 * Turns an incoming push data map into side effects: a broadcast for its category, a profile
 * refresh, delivery tracking, and then either opening its "wallet:" deep link straight away or
 * posting a notification. messageReceived hands each push to managePush on a background coroutine.
 * managePush first chooses the per-category behaviour and decides whether the app counts as
 * foreground. It then takes the direct-launch path or builds a notification whose tap intent opens
 * the same URI. When the push carries an image or icon URL, the picture is loaded afterwards and
 * the notification is posted again with it.
 */
package com.ralvivel.customer.appdata

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvivel.commons.LoaderUtils
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.refreshContact
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.contact.repository.ContactsDatabase
import com.ralvivel.consumer.extensions.resourceToUri
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.NotificationHelper
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.main.startup.StartupActivity
import com.ralvivel.customer.profile.ProfileFlow
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.customer.utils.toProfileMeResponse
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.profile.api.ProfileRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Random
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * As a singleton in the injection graph, one coroutine scope and one pushId counter are shared by
 * every push.
 */
@Singleton
class PushManager @Inject constructor(
  private val profileFlow: ProfileFlow,
  private val activeRepository: ActiveRepository,
  private val authRepository: OldAuthRepository,
  private val profileRepository: ProfileRepository
) {

  /**
   * The SupervisorJob keeps one push's failure from cancelling the scope, so later pushes still
   * launch; IO keeps the profile fetch and contact lookup off the main thread.
   */
  private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  data class PushAttribute(
    val paymentUid: String?
  )

  /**
   * Seed for generated notification ids, a multiple of 10 from 0 to 990; e.g. nextInt gives 37, so
   * the counter starts at 370 and the first generated id is 201 + 370 = 571.
   */
  var pushId = (Random().nextInt(100)) * 10

  /**
   * Post-increment under the lock returns the current value and then advances it, so two callers
   * of this method never get the same number.
   */
  private fun nextPushId(): Int = synchronized(this) { pushId++ }

  fun messageReceived(context: Context, data: Map<String, String>?) {

    coroutineScope.launch {
      try {
        managePush(context, data)
        // Only reached when managePush returns without throwing, so a failed push leaves the
        // analytics origin unchanged; exceptions are logged, not rethrown.
        PaymentAnalyticsUtils.paymentAnalytics =
          PaymentAnalyticsUtils.paymentAnalytics.copy(origin = PaymentAnalyticsUtils.Origin.PUSH)
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }

  private suspend fun managePush(context: Context, data: Map<String, String>?) {
    // With no data nothing is tracked, broadcast or posted.
    if (data == null) {
      return
    }

    // Stays false unless a category branch sets it; only charge, preauthorized-payments and
    // message consult App.isForeground.
    var isForeground = false
    // A missing category falls back to "message", and a missing openUri to "/", which gives
    // "wallet:/".
    val category = data[PUSH_CATEGORY] ?: "message"
    val openUri = data[PUSH_OPEN_URI] ?: "/"

    // true when the push must not open its destination while the app is in foreground
    val inapp: Boolean

    // A missing attributes entry leaves attribute, and so paymentUid, null.
    val attribute = data[PUSH_ATTRIBUTES]?.fromJson(PushAttribute::class.java)

    val paymentUid = attribute?.paymentUid

    // apply returns the token itself, so trackingToken keeps the raw string while RECEIVED is
    // reported before any category handling; without a token nothing is tracked.
    val trackingToken = data[PUSH_TRACKING_TOKEN]?.apply {
      trackPushReceived(this)
    }

    // Every branch must assign inapp exactly once because it is a val declared without a value.
    when (category) {
      "payment_result",
      "p2p",
      "cashback",
      "consumer_loyalty",
      "refund",
      "budget_loading",
      "budget",
      "payment_canceled",
      "reaction",
      "mobile_credit",
      "promo_reward" -> {
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(Intent("payment_result").apply { setPackage(context.packageName) })
        inapp = false
      }
      "payment_request" -> {
        inapp = false
        context.sendBroadcast(Intent("payment_request"))
      }
      "payment_request_canceled" -> {
        inapp = false
        context.sendBroadcast(Intent("payment_request"))
      }
      "charge",
      "preauthorized-payments" -> {
        inapp = false
        isForeground = App.isForeground()
      }
      "invite" -> {
        inapp = false
        WorkManager.getInstance(context).run {
          refreshContact(context, null) {}
        }
      }
      "payment_request_accepted" -> {
        inapp = false
      }
      "saving_operation", "savings" -> {
        inapp = false
        context.sendBroadcast(Intent("savings"))
      }
      "red_envelope" -> {
        val intent = Intent("red_envelope")
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
        inapp = false
      }
      "message" -> {
        // With inapp true, a message that arrives in foreground reaches the early return without
        // launching anything, so it only refreshes the profile. If getProfile throws here,
        // isForeground stays false and a notification is posted instead.
        inapp = true
        try {
          val profile = profileRepository.getProfile(true)
          profileFlow.updateProfile(profile.toProfileMeResponse())
          isForeground = App.isForeground()
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
      else -> {
        inapp = false
      }
    }

    // Runs for every category except charge and promo_expiring, so message fetches the profile a
    // second time; failures are logged and do not stop the notification.
    if (category != "charge" && category != "promo_expiring") {
      try {
        val profile = profileRepository.getProfile(true)
        profileFlow.updateProfile(profile.toProfileMeResponse())
      } catch (e: Exception) {
        Timber.e(e)
      }
    }

    if (isForeground) {
      Timber.d("Uri from push: wallet:$openUri")
      val intent = addPushToken(
        "wallet:$openUri".toUri(),
        trackingToken
      ).viewIntent()

      // The URI opens only when some activity resolves it and the category is not in-app; NEW_TASK
      // is needed because the start comes from a non-Activity context.
      if (intent.resolveActivity(context.packageManager) != null && !inapp) {
        context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      }
      return
    } else {
      Timber.d("Uri from push: wallet:$openUri")
      var intent = addPushToken(
        "wallet:$openUri".toUri(),
        trackingToken
      ).viewIntent()

      // When nothing handles the deep link, the tap opens the startup screen on the contacts root,
      // clearing the existing task.
      if (intent.resolveActivity(
          context.packageManager
        ) == null
      ) {
        intent = StartupActivity.newIntent(
          context.applicationContext,
          RootDestination.CONTACTS
        ).addFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
      }

      val title = data[PUSH_TITLE]
      val body = data[PUSH_BODY]
      val iconUrl = data[PUSH_ICON_URL]
      val imageUrl = data[PUSH_IMAGE_URL]
      val customerId = data[PUSH_CUSTOMER_ID]

      // Maps the sender's customer id to a local contact so the notification can carry a person
      // lookup URI; no id or no match leaves personUri null.
      val contactId = customerId?.let {
        ContactsDatabase.getInstance(context).contactsDao().getContactByRalvivelId(it)?.contactId
      }

      val personUri = contactId?.let {
        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, it).toString()
      }
      val notificationHelper = NotificationHelper(context)

      // Both branches are immutable; below Android S FLAG_UPDATE_CURRENT is added as well.
      val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE
      } else {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      }

      val pendingIntent = PendingIntent.getActivity(
        context.applicationContext,
        0,
        intent,
        pendingIntentFlags
      )

      // The category doubles as the channel id, and isSilentChannel uses it to decide whether
      // vibration and the custom sound are added.
      val notificationBuilder =
        NotificationCompat.Builder(context, category).apply {
          if (notificationHelper.isSilentChannel(category)) {
            setDefaults(Notification.DEFAULT_LIGHTS)
          } else {
            setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
            setSound(context.resourceToUri(com.ralvivel.customer.R.raw.notification_receive))
          }
          setColorized(true)
          setColor(
            ContextCompat.getColor(
              context,
              com.ralvivel.consumer.resources.R.color.ic_launcher_background
            )
          )
          setAutoCancel(true)
          setSmallIcon(com.ralvivel.consumer.resources.R.drawable.ic_logo_notification)
          title?.let { setContentTitle(it) }
          body?.apply {
            setContentText(this)
            setStyle(NotificationCompat.BigTextStyle().bigText(this))
          }
          personUri?.apply { addPerson(this) }
          setContentIntent(pendingIntent)
          setGroup(category)
          // GROUP_ALERT_CHILDREN makes the children, not the group summary, produce the alert.
          setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        }

      var postedId: Int? = null
      // With neither title nor body nothing is posted here, yet an image or icon URL can still
      // post under repostId below.
      if (title != null || body != null) {
        when (category) {
          "charge" -> {
            // A fixed per-category id means each new charge push replaces the previous one; no
            // summary is posted.
            notificationHelper.notify(
              NotificationHelper.notificationId(category), notificationBuilder
            )
          }
          "payment_result" -> {
            // Deriving the id from paymentUid makes repeated pushes for one payment replace each
            // other; otherwise, e.g. counter 370 gives 571. The notification dismisses itself
            // after 7000 ms.
            val id = paymentUid?.let { LoaderUtils.idForSqlite(it).toInt() } ?: (201 + nextPushId())
            postedId = id
            notificationHelper.notify(id, notificationBuilder.setTimeoutAfter(7000L))
          }
          "preauthorized-payments" -> {
            notificationHelper.notify(
              NotificationHelper.notificationId(category), notificationBuilder
            )
          }
          else -> {
            // Posts the child under its own id, then the same builder, now flagged as summary,
            // under the category id, which leaves the builder in summary state.
            val id = paymentUid?.let { LoaderUtils.idForSqlite(it).toInt() } ?: (201 + nextPushId())
            postedId = id
            notificationHelper.notify(id, notificationBuilder)
            notificationHelper.notify(
              NotificationHelper.notificationId(category),
              notificationBuilder.setGroupSummary(true)
            )
          }
        }
      }
      // For charge, preauthorized-payments, or when nothing was posted, postedId is null, so the
      // picture repost takes a fresh counter id rather than the one used above.
      val repostId = postedId ?: (201 + nextPushId())
      // An image URL wins; the icon URL is used only when there is no image.
      when {
        imageUrl != null -> {
          // Glide's into() has to be called on the main thread, hence the UI scheduler worker.
          SchedulerProvider.ui().createWorker().schedule {
            Glide.with(context.applicationContext).asBitmap().load(imageUrl)
              .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                  resource: Bitmap,
                  transition: Transition<in Bitmap>?
                ) {
                  val iconStyle = NotificationCompat.BigPictureStyle()
                  notificationBuilder.setLargeIcon(resource)
                  title?.let { iconStyle.setBigContentTitle(it) }
                  body?.let { iconStyle.setSummaryText(it) }
                  iconStyle.bigPicture(resource)
                  notificationBuilder.setStyle(iconStyle)
                  // This is the id of the first post for this push, so the post is
                  // replaced; a fixed category id goes to the summary below, so that post gets a
                  // new id. The flag is reset because an earlier branch may have left the
                  // builder as a summary.
                  NotificationHelper(context.applicationContext).notify(
                    repostId, notificationBuilder.setGroupSummary(false)
                  )
                  NotificationHelper(context.applicationContext).notify(
                    NotificationHelper.notificationId(category),
                    notificationBuilder.setGroupSummary(true)
                  )
                }

                // If the load fails, none of these callbacks posts anything, so the earlier
                // notification stays as it was.
                override fun onLoadCleared(placeholder: Drawable?) {}
              })
          }
        }
        iconUrl != null -> {
          SchedulerProvider.ui().createWorker().schedule {
            Glide.with(context.applicationContext).asBitmap().load(iconUrl)
              .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                  resource: Bitmap,
                  transition: Transition<in Bitmap>?
                ) {
                  // The circular drawable is rendered back into a bitmap, so the large icon shows
                  // as a round crop of the downloaded image.
                  val roundedBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(context.resources, resource)
                  roundedBitmapDrawable.isCircular = true
                  notificationBuilder.setLargeIcon(roundedBitmapDrawable.toBitmap())
                  NotificationHelper(context.applicationContext).notify(
                    repostId, notificationBuilder.setGroupSummary(false)
                  )
                  NotificationHelper(context.applicationContext).notify(
                    NotificationHelper.notificationId(category),
                    notificationBuilder.setGroupSummary(true)
                  )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
              })
          }
        }
      }
    }
  }

  /**
   * E.g. wallet:/pay with token abc becomes wallet:/pay?trackingToken=abc; a null token returns
   * the URI unchanged.
   */
  private fun addPushToken(uri: Uri, trackingToken: String?): Uri {
    return trackingToken?.let {
      uri.buildUpon().appendQueryParameter(PUSH_TRACKING_TOKEN, it).build()
    } ?: uri
  }

  private fun trackPushReceived(trackingToken: String) {
    trackPush("RECEIVED", trackingToken)
  }

  private fun trackPushOpen(trackingToken: String) {
    trackPush("OPEN", trackingToken)
  }

  /**
   * Needs the active profile uid; without it only an error is logged and nothing is sent. The
   * request runs on io and its result is logged on the main thread, and the subscription is not
   * kept.
   */
  private fun trackPush(deliveryState: String, trackingToken: String) {
    Timber.d("Tracking push $trackingToken: $deliveryState")
    activeRepository.getProfileUid()?.also { customerId ->
      authRepository.setTrackingPush(customerId, deliveryState, trackingToken)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
          {
            Timber.i("Tracking push $trackingToken: $it")
          },
          {
            Timber.e("Tracking push $trackingToken: $it")
          }
        )
    } ?: Timber.e("Missing customerId for tracking push $trackingToken")
  }

  /**
   * Keys read from the push data map; PUSH_TRACKING_TOKEN also names the query parameter added to
   * the deep link.
   */
  companion object {

    const val PUSH_TRACKING_TOKEN = "trackingToken"

    const val PUSH_CATEGORY = "category"
    const val PUSH_CUSTOMER_ID = "customerId"
    const val PUSH_OPEN_URI = "openUri"
    const val PUSH_TITLE = "title"
    const val PUSH_BODY = "body"
    const val PUSH_ICON_URL = "iconUrl"
    const val PUSH_IMAGE_URL = "imageUrl"
    const val PUSH_ATTRIBUTES = "attributes"
    const val PUSH_PAYMENT_UID = "paymentUid"
  }
}
