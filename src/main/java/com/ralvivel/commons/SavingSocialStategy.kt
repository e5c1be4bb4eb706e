/*
 * Supplies the SocialStategy content for a savings share: a two-line uppercase heading read from a
 * string resource, a fixed background drawable and no placeholder bitmap.
 */
package com.ralvivel.commons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.resources.R
import java.util.Locale

class SavingSocialStategy(context: Context) : SocialStategy {

   private val resource = context.getString(R.string.payment_sharing_top_message_saving)

   override val text: () -> SpannableStringBuilder = {


      val spannable: SpannableStringBuilder = SpannableStringBuilder()
      resource.split("\n").mapIndexed { index: Int, text: String ->
         when (index) {
            // A resource of "abc\ndef\nghi" yields "ABC\n" in bold, then "DEF\n"; lines after the
            // second are dropped, and the mapIndexed result is never used.
            0 -> {
               val span = StyleSpan((Typeface.BOLD))
               val to = spannable.length
               spannable.append("$text\n".uppercase(Locale.ROOT))
               spannable.setSpan(span, to, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

               spannable
            }
            1 -> spannable.append("$text\n".uppercase(Locale.ROOT))

            else -> ""
         }
      }

      spannable
   }

   /**
    * The type string is ignored, so every call returns the same drawable.
    */
   override val backgroundImage: (String) -> Drawable? = {
      ContextCompat.getDrawable(context, R.drawable.img_share_savings_no_image)
   }

   override val placeHolder: () -> Bitmap? = { null }
}
