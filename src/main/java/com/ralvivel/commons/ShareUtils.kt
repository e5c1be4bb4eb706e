/*
 * Builds share images and intents for payments, donations and gift cards, and sends them to
 * Instagram stories, WhatsApp status or the system share chooser. A ShareSocialStories wrapper
 * around a case-specific strategy supplies the background drawable, the text and a placeholder
 * icon. The drawing code draws these into a JPEG in the app cache directory, exposes it as a
 * content URI and launches an intent. When a remote logo or thumbnail is used, Glide loads it at
 * 180x180 and the drawing and sharing run later, in the load callback. showSharingOnInstagram lets
 * callers check first whether a payment may be shared, and the Instagram and WhatsApp paths need
 * an Activity context.
 */
package com.ralvivel.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvivel.consumer.extensions.drawTextToGiftCard
import com.ralvivel.consumer.extensions.drawTextToInstagramStoreBg
import com.ralvivel.consumer.extensions.toCacheFileProviderUri
import com.ralvivel.consumer.extensions.toOutputStream
import com.ralvivel.consumer.extensions.resolveActivitySafe
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.donations.DonationResponse
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.models.payment.RedEnvelopePayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.AppDetail
import com.ralvivel.customer.utils.getAppDetail

import java.io.File
import java.io.FileOutputStream

/**
 * The only state the class holds is the Instagram lookup made at construction; every method takes
 * its own Context.
 */
class ShareUtils(context: Context) {

    /**
     * Because this is a val, it is read once per instance, so an app installed after construction
     * is not seen until a new ShareUtils is made; a null value makes canSharePayment refuse every
     * transaction.
     */
    val instagram: AppDetail? = context.getAppDetail("com.instagram.android")

    /**
     * Returns a styled text with two parts: the title line in the title colour, then the message
     * in grey at 80% size. Each span is placed by recording the builder length before the append
     * and the new length after it, so a span covers only the text just added.
     */
    fun getInstagramText(context: Context): CharSequence {
        val b = SpannableStringBuilder()
        val start1 = context.getString(R.string.profile_transaction_share_on_instagram_title)
        val start2 = context.getString(R.string.profile_transaction_share_on_instagram_message)

        val typefaceSpan2 =
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.title, context.theme))
        var length = b.length
        b.append("$start1\n")
        b.setSpan(typefaceSpan2, length, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val sizeSpan = RelativeSizeSpan(0.8f)
        // start is taken after the title and its newline are appended, so the size span shrinks
        // only the message and leaves the title at full size.
        val start = b.length;
        val typefaceSpan =
            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.grey_2, context.theme))
        length = b.length
        b.append(start2)
        b.setSpan(typefaceSpan, length, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // This span covers the same range as the grey colour span, so the message gets both
        // styles.
        b.setSpan(sizeSpan, start, b.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return b
    }


    /**
     * Always loads the donation logo, so the share happens only when Glide delivers the bitmap in
     * onResourceReady; if the load fails, the empty default handling means nothing is shared.
     */
    fun shareDonationImage(
        context: Context,
        donationResponse: DonationResponse,
        shareDonation: ShareDonation
    ) {

        // The only data this strategy gets is the donation name, and the logo below becomes the
        // icon.
        val defaultSocialStrategy: ShareSocialStories =
            ShareSocialStories(DonationSocialStrategy(context, donationResponse.name))

        // override and the target both ask for 180x180, and fitCenter keeps the aspect ratio, so
        // one side can come out shorter than 180.
        Glide
            .with(context)
            .asBitmap()
            .load(donationResponse.logoUrl)
            .override(180, 180)
            .fitCenter()
            .into(object : CustomTarget<Bitmap>(180, 180) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val drawable =
                        RoundedBitmapDrawableFactory.create(context.resources, resource)
                    drawable.isCircular = true
                    var bitmap: Bitmap = drawable.bitmap!!

                    // Scaling happens only when both sides exceed 180; a 200x150 bitmap is kept as
                    // it is.
                    if (bitmap.width > 180 && bitmap.height > 180) {
                        // Rescale bitmap
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            180,
                            180,
                            false
                        )
                    }
                    // A null transaction makes the background lookup use the "SHOP" type key.
                    val imageUri =
                        getImageUri(bitmap, context, defaultSocialStrategy, null)

                    // Any value other than Instagram, which here means Whatsapp, goes to the
                    // WhatsApp status path.
                    if (shareDonation == ShareDonation.Instagram) {
                        shareInstagram(context, imageUri)
                    } else {
                        shareWhatsAppStatus(context, imageUri)
                    }
                }

                // The bitmap is not kept after onResourceReady, so there is nothing to release
                // when Glide clears the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Picks a strategy from the actor type, then either draws right away with the strategy's
     * placeholder icon or first loads the actor thumbnail through Glide. shareToInstagram chooses
     * between the Instagram story intent and the system chooser.
     */
    fun sharePaymentImage(
        context: Context,
        transaction: Transaction?,
        contact: Contact? = null,
        shareToInstagram: Boolean = true
    ) {

        // The strategy is chosen by actor type. Unknown types, and RALVIVEL transactions other
        // than CASHBACK, get no strategy.
        val defaultSocialStrategy: ShareSocialStories? = when (transaction?.actor?.type) {
            "SHOP", "SHOP_ONLINE" -> ShareSocialStories(
                ShopSocialStrategy(
                    context,
                    transaction.actor?.name,
                    transaction.actor?.city

                )
            )
            "CUSTOMER", "PRE_ACTIVATION_PAYMENT" -> ShareSocialStories(
                CustomerSocialStategy(
                    context,
                    contact?.resolveNameForShare(),
                    transaction.operationDirection == "IN"
                )
            )
            "RALVIVEL" -> when {
                // The currency falls back to "EUR" when the transaction has none, and the amount
                // is formatted with decimals.
                transaction.type == "CASHBACK" -> ShareSocialStories(
                    CashbackSocialStategy(
                        context,
                        Money(
                            transaction.amountUnit,
                            transaction.currency ?: "EUR"
                        ).toStringWithDecimals()
                    )
                )
                else -> null
            }
            "TOPUP" -> ShareSocialStories(TopupSocialStategy(context))
            "POSTAL_SLIP" -> ShareSocialStories(PostalSlipSocialStategy(context))
            "ROAD_TAX" -> ShareSocialStories(RoadTaxSocialStategy(context))
            "RED_ENVELOPE" -> ShareSocialStories(RedEnvelopeSocialStategy(context))
            "SAVING_PLAN" -> ShareSocialStories(SavingSocialStategy(context))
            "PAGOPA" -> ShareSocialStories(PagoPaSocialStrategy(context))
            "CONSUMER_ACCOUNT_TOPUP_GIFTCARD" -> ShareSocialStories(
                NewGiftCardsSocialStrategy(
                    context,
                    transaction.actor?.name
                )
            )
            "CONSUMER_ACCOUNT_TOPUP" -> ShareSocialStories(
                GiftCardsSocialStrategy(
                    context,
                    transaction.actor?.name
                )
            )
            else -> null
        }


        // When no strategy matches, nothing would be drawn, so nothing is shared.
        if (defaultSocialStrategy == null) return

        // This branch never downloads a thumbnail and posts to Instagram unless shareToInstagram
        // is false. CUSTOMER, RED_ENVELOPE and RALVIVEL actors always take it, even
        // when a thumb exists.
        if (transaction?.actor?.thumb == null ||
            transaction?.actor?.type == "CUSTOMER" || transaction?.actor?.type == "RED_ENVELOPE" || transaction?.actor?.type == "RALVIVEL"
        ) {
            if (shareToInstagram) {
                // share draws the image and launches Instagram in one step, and passes the
                // transaction so the background follows the actor type.
                share(defaultSocialStrategy.getPlaceHolder(), context, defaultSocialStrategy, transaction)
            } else {
                // Draws the same image that share would, but offers it through the system chooser.
                shareImageChooser(
                    context,
                    getImageUri(defaultSocialStrategy.getPlaceHolder(), context, defaultSocialStrategy, transaction)
                )
            }
        } else {
            // Reached only when a thumb exists and the actor type is one of the other matched
            // types, such as SHOP, TOPUP or the gift card top-ups.
            Glide
                .with(context)
                .asBitmap()
                .load(transaction?.actor?.thumb)
                .override(180, 180)
                .fitCenter()
                .into(object : CustomTarget<Bitmap>(180, 180) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        val drawable =
                            RoundedBitmapDrawableFactory.create(context.resources, resource)
                        drawable.isCircular = true
                        var bitmap: Bitmap = drawable.bitmap!!
                        if (bitmap.width > 180 && bitmap.height > 180) {
                            // Rescale bitmap
                            bitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                180,
                                180,
                                false
                            )
                        }
                        // Passing null here asks for the background with the "SHOP" key rather
                        // than the actor type, unlike the placeholder path; the strategy still
                        // supplies the text.
                        val imageUri = getImageUri(
                            bitmap,
                            context,
                            defaultSocialStrategy,
                            null
                        )

                        if (shareToInstagram) {
                            shareInstagram(context, imageUri)
                        } else {
                            shareImageChooser(context, imageUri)
                        }

                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Draws the story image the same way getImageUri does, then sends the same intent as
     * shareInstagram. Both methods write to the same cache file name, so each call overwrites the
     * image left by the one before.
     */
    private fun share(
        icon: Bitmap?,
        context: Context,
        shareSocialStories: ShareSocialStories?,
        transaction: Transaction?
    ) {

        val file: File = File(context.cacheDir, "instagram_store_bg.jpg")


        // A null strategy, background or drawn result skips the write, and the URI below is built
        // either way.
        shareSocialStories?.getBackgroundImage(transaction?.actor?.type ?: "SHOP")?.toBitmap()
            ?.let {
                // getText is cast to Spanned, so any strategy used here must return spanned text.
                val result = it.drawTextToInstagramStoreBg(
                    icon,
                    shareSocialStories.getText() as Spanned
                )
                // use closes the FileOutputStream even if writeTo throws, and the bytes come from
                // the drawn bitmap.
                result?.toOutputStream()?.let { out -> FileOutputStream(file).use { out.writeTo(it) } }
            }

        val uri = file.toCacheFileProviderUri(context, "com.ralvivel.customer")
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        // The intent flag and the grantUriPermission call below both give read access to the cache
        // file's content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(
            "source_application",
            context.getString(com.ralvivel.customer.R.string.source_application)
        )
        intent.setDataAndType(uri, "image/jpeg")
        context.grantUriPermission(
            "com.instagram.android",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )


        // The cast needs an Activity; an application Context throws ClassCastException here.
        val activity = context as Activity

        // resolveActivity returns null when no installed app handles the story action, and then a
        // toast is shown instead of starting an activity. The request code is 0.
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            activity.startActivityForResult(
                intent,
                0
            )
        } else {
            Toast.makeText(context, "Could not find Instagram", Toast.LENGTH_LONG).show()
        }


    }

    /**
     * Draws the formatted amount and country onto the gift card background, saves it as
     * giftcard.jpg and offers it with a text message through the chooser. The strategy text is
     * turned into a plain String here, so any spans it had are dropped.
     */
    fun shareGiftCard(context: Context, giftCardPurchase: GiftCardPurchase, country: String?) {

        val defaultSocialStrategy: ShareSocialStories =
            ShareSocialStories(
                GiftCardStrategy(
                    context,
                    Money(
                        giftCardPurchase.amount,
                        giftCardPurchase.currency
                    ).toStringWithDecimalsIfAny(),
                    country
                )
            )

        val file: File = File(context.cacheDir, "giftcard.jpg")


        // Null is passed as the type key, so the strategy picks the background without an actor
        // type.
        defaultSocialStrategy.getBackgroundImage(null)?.toBitmap()
            ?.let {
                val result = it.drawTextToGiftCard(defaultSocialStrategy.getText().toString())
                result?.toOutputStream()?.let { out -> FileOutputStream(file).use { out.writeTo(it) } }
            }

        // The URI is built for the fixed file name whether or not a new image was written.
        val uri = file.toCacheFileProviderUri(context, "com.ralvivel.customer")

        shareImageAndTextChooser(context, uri, giftCardPurchase, country)

    }

    /**
     * Runs the same draw-and-save steps as share but returns the URI instead of launching
     * anything. In this class the result goes to Instagram, WhatsApp or the chooser.
     */
    fun getImageUri(
        icon: Bitmap?,
        context: Context,
        shareSocialStories: ShareSocialStories?,
        transaction: Transaction?
    ): Uri {

        val file: File = File(context.cacheDir, "instagram_store_bg.jpg")


        shareSocialStories?.getBackgroundImage(transaction?.actor?.type ?: "SHOP")?.toBitmap()
            ?.let {
                val result = it.drawTextToInstagramStoreBg(
                    icon,
                    shareSocialStories.getText() as Spanned
                )
                result?.toOutputStream()?.let { out -> FileOutputStream(file).use { out.writeTo(it) } }
            }

        return file.toCacheFileProviderUri(context, "com.ralvivel.customer")


    }

    /**
     * Shares an image that is already saved. It grants read access, checks that an app can handle
     * the intent, then launches it, and shows a toast otherwise.
     */
    fun shareInstagram(context: Context, imageUri: Uri) {
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(
            "source_application",
            context.getString(com.ralvivel.customer.R.string.source_application)
        )
        intent.setDataAndType(imageUri, "image/jpeg")
        context.grantUriPermission(
            "com.instagram.android",
            imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )


        val activity = context as Activity

        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            activity.startActivityForResult(
                intent,
                0
            )
        } else {
            Toast.makeText(context, "Could not find Instagram", Toast.LENGTH_LONG).show()
        }


    }

    /**
     * ACTION_SEND is limited to the WhatsApp package, so no chooser appears, and a null resolve
     * result shows the toast.
     */
    fun shareWhatsAppStatus(context: Context, imageUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            `package` = "com.whatsapp"
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }


        val activity = context as Activity

        if (activity.packageManager.resolveActivitySafe(intent, 0) != null) {
            activity.startActivityForResult(
                intent,
                0
            )
        } else {
            Toast.makeText(context, "Could not find WhatsApp", Toast.LENGTH_LONG).show()
        }


    }

    /**
     * Lets the user pick any app that accepts image/jpeg. Unlike the Instagram and WhatsApp paths,
     * it neither casts to Activity nor checks resolution first.
     */
    fun shareImageChooser(context: Context, imageUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share Image"
            )
        )
    }

    /**
     * The format string gets five arguments in order: the lower-cased country (default "it"), the
     * formatted amount, the PIN code, the redeem URL, and a legal URL built from the country. A
     * missing PIN or URL becomes an empty string. For example, country "DE" gives "de" as the
     * first argument, but the URL uses "DE" because only the first argument is lower-cased.
     */
    private fun shareImageAndTextChooser(
        context: Context,
        imageUri: Uri,
        giftCardPurchase: GiftCardPurchase,
        country: String?
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        val text = context.getString(
            R.string.share_gift_card_with_pin_text,
            country?.lowercase() ?: "it",
            Money(
                giftCardPurchase.amount,
                giftCardPurchase.currency
            ).toStringWithDecimalsIfAny(),
            giftCardPurchase.pin?.code ?: "",
            giftCardPurchase.pin?.redeemUrl
                ?: "",
            "https://amazon.${country ?: "it"}/gc-legal"
        )

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
                text
        )

        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share Gift Card"
            )
        )
    }

    /**
     * Shares plain text through the system chooser, with no image involved.
     */
    fun shareTextChooser(context: Context, text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share"
            )
        )
    }

    /**
     * Selects the target used by shareDonationImage.
     */
    enum class ShareDonation {
        Instagram, Whatsapp;
    }

    /**
     * Public entry point that callers use to decide whether to offer Instagram sharing for a
     * payment.
     */
    fun showSharingOnInstagram(transaction: Transaction?): Boolean {
        return canSharePayment(transaction)
    }

    /**
     * A null transaction is refused. For a RED_ENVELOPE actor, the payload is cast to
     * RedEnvelopePayload, so any other payload type throws ClassCastException.
     */
    private fun canSharePayment(transaction: Transaction?): Boolean {

        transaction ?: return false
        // Removes all whitespace from the actor name, so "333 123 4567" becomes "3331234567" and
        // can match phoneNumber as stored.
        val tr = transaction.actor?.name?.replace(Regex("\\s+"), "")

        // an actor whose name is just its phone number is not shared
        when {
            // Sharing is refused when Instagram is not installed, for unfinished or failed states,
            // for requests, and for several transaction types. && binds tighter than ||, so "C2B"
            // only blocks incoming operations. A null stripped name never counts as matching
            // phoneNumber.
            instagram == null ||
                    transaction.state == "CANCELED" ||
                    transaction.state == "FAILED" ||
                    transaction.state == "PENDING" ||
                    transaction.actor?.type == "REQUEST" ||
                    (transaction.actor?.type == "RED_ENVELOPE" &&
                            (transaction.actor?.payload as RedEnvelopePayload).status == "OPENED" &&
                            (transaction.actor?.payload as RedEnvelopePayload).direction == "IN")
                    ||
                    transaction.type == "C2B" && transaction.operationDirection == "IN"
                    || transaction.type == "PROMO"
                    || transaction.type == "REWARD"
                    || transaction.type == "BANK"
                    || transaction.type == "OTHER"
                    || transaction.type == "REFUND_BANK"
                    || (tr != null && tr == transaction.actor?.phoneNumber) -> return false
        }
        // Reached only when none of the refusal conditions held.
        return true
    }

}
